// Stand-in for FirebaseUI's FirestoreRecyclerOptions: the query (and its parser) an adapter shows.
package com.firebase.ui.firestore;

import androidx.annotation.NonNull;

import com.google.firebase.firestore.Query;

public final class FirestoreRecyclerOptions<T> {
    private final ObservableSnapshotArray<T> snapshots;

    private FirestoreRecyclerOptions(ObservableSnapshotArray<T> snapshots) {
        this.snapshots = snapshots;
    }

    @NonNull
    public ObservableSnapshotArray<T> getSnapshots() {
        return snapshots;
    }

    /**
     * This Builder lacks FirebaseUI's setLifecycleOwner and setSnapshotArray, so setQuery is the
     * only way to give it a source.
     */
    public static final class Builder<T> {
        private ObservableSnapshotArray<T> snapshots;

        @NonNull
        public Builder<T> setQuery(@NonNull Query query, @NonNull Class<T> modelClass) {
            return setQuery(query, snapshot -> snapshot.toObject(modelClass));
        }

        @NonNull
        public Builder<T> setQuery(@NonNull Query query, @NonNull SnapshotParser<T> parser) {
            snapshots = new ObservableSnapshotArray<>(query, parser);
            return this;
        }

        @NonNull
        public FirestoreRecyclerOptions<T> build() {
            if (snapshots == null) throw new IllegalStateException("Snapshots must be set. Call setQuery().");
            return new FirestoreRecyclerOptions<>(snapshots);
        }
    }
}
