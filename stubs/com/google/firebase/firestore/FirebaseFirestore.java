// Stand-in for Firestore's FirebaseFirestore: the entry point to the in-memory document store of
// the default FirebaseApp (a new app, as in each Robolectric test, starts from the seed data).
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.MainThreadTasks;

public class FirebaseFirestore {
    final DocumentStore store = new DocumentStore();

    private FirebaseFirestore() {}

    @NonNull
    public static FirebaseFirestore getInstance() {
        return FirebaseApp.getInstance().component(FirebaseFirestore.class, () -> {
            FirebaseFirestore instance = new FirebaseFirestore();
            // The backend's game server runs beside the store (stand-in: backend/PvpGameServer).
            backend.PvpGameServer.start(instance);
            return instance;
        });
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        String path = trim(collectionPath);
        if (path.split("/").length % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd "
                    + "number of segments, but " + path + " has " + path.split("/").length);
        }
        return new CollectionReference(this, path);
    }

    @NonNull
    public DocumentReference document(@NonNull String documentPath) {
        String path = trim(documentPath);
        if (path.split("/").length % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even "
                    + "number of segments, but " + path + " has " + path.split("/").length);
        }
        return new DocumentReference(this, path);
    }

    /** Runs the function on the main looper and applies its writes together when it returns. */
    @NonNull
    public <TResult> Task<TResult> runTransaction(@NonNull Transaction.Function<TResult> updateFunction) {
        return MainThreadTasks.call(() -> {
            Transaction transaction = new Transaction();
            TResult result = updateFunction.apply(transaction);
            store.commit(transaction.paths, transaction.mutations);
            return result;
        });
    }

    private static String trim(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        if (trimmed.isEmpty() || trimmed.contains("//")) {
            throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not contain // in them.");
        }
        return trimmed;
    }
}
