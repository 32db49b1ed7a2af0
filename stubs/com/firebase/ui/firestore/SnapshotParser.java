// Stand-in for FirebaseUI's SnapshotParser: turns a document snapshot into the adapter's model.
package com.firebase.ui.firestore;

import androidx.annotation.NonNull;

import com.google.firebase.firestore.DocumentSnapshot;

public interface SnapshotParser<T> {
    @NonNull
    T parseSnapshot(@NonNull DocumentSnapshot snapshot);
}
