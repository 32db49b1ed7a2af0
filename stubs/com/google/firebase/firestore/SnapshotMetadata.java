// Stand-in for Firestore's SnapshotMetadata: the in-memory backend answers every read itself,
// so no snapshot comes from a cache.
package com.google.firebase.firestore;

public class SnapshotMetadata {
    static final SnapshotMetadata SERVER = new SnapshotMetadata();

    private SnapshotMetadata() {}

    public boolean isFromCache() {
        return false;
    }
}
