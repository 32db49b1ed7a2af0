// Stand-in for Firestore's DocumentReference: reads, writes and listens to one document of the
// in-memory store. Writes apply at once; the returned Task completes on the main looper.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.firebase.MainThreadTasks;

import java.util.Collections;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    @NonNull
    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @NonNull
    public String getPath() {
        return path;
    }

    @NonNull
    public Task<DocumentSnapshot> get() {
        DocumentSnapshot snapshot = snapshot();
        return MainThreadTasks.call(() -> snapshot);
    }

    @NonNull
    public Task<Void> set(@NonNull Object data) {
        return set(data, SetOptions.OVERWRITE);
    }

    @NonNull
    public Task<Void> set(@NonNull Object data, @NonNull SetOptions options) {
        return write(DocumentStore.set(ClassMapper.documentData(data), options.merge));
    }

    @NonNull
    public Task<Void> update(@NonNull Map<String, Object> data) {
        return write(DocumentStore.update(Transaction.fieldsOf(data)));
    }

    @NonNull
    public Task<Void> update(@NonNull String field, @Nullable Object value, Object... moreFieldsAndValues) {
        return write(DocumentStore.update(Transaction.fieldsOf(FieldPath.fromDotSeparatedPath(field), value, moreFieldsAndValues)));
    }

    @NonNull
    public Task<Void> delete() {
        return write(DocumentStore.delete());
    }

    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull EventListener<DocumentSnapshot> listener) {
        // The listener's error argument is always null in this stub. The SDK passes a
        // FirebaseFirestoreException through it when listening fails, for example on a permission
        // error.
        return firestore.store.watch(this::snapshot, snapshot -> listener.onEvent(snapshot, null));
    }

    DocumentSnapshot snapshot() {
        return new DocumentSnapshot(this, firestore.store.read(path));
    }

    private Task<Void> write(DocumentStore.Mutation mutation) {
        FirebaseFirestoreException failure = null;
        try {
            firestore.store.commit(Collections.singletonList(path), Collections.singletonList(mutation));
        } catch (FirebaseFirestoreException e) {
            failure = e;
        }
        FirebaseFirestoreException error = failure;
        return MainThreadTasks.call(() -> {
            if (error != null) throw error;
            return null;
        });
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReference && ((DocumentReference) o).firestore == firestore
                && ((DocumentReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
