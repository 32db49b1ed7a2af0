/*
 * Handles a Firestore read of the user's own document for FriendsFragment. On success the snapshot
 * becomes a UserProfile and is stored first, then the friends adapter is updated and the room
 * listener is set, in that order.
 */
package com.velvavo.velvavo.main_activity;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import app.pvp.UserProfile;

/** Loads own user profile and initializes dependent components when ready. */
public final class UserTaskCompleteListener implements OnCompleteListener<DocumentSnapshot> {
    final FriendsFragment fragment;

    public UserTaskCompleteListener(FriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(@NonNull Task<DocumentSnapshot> task) {
        // A failed read changes nothing; toObject gives null for a missing document, and that null
        // is passed on to setMyUser.
        if (task.isSuccessful()) {
            DocumentSnapshot document = task.getResult();
            FriendsFragment.setMyUser(fragment, document.toObject(UserProfile.class));
            FriendsFragment.invokeUpdateFriendsAdapter(fragment);
            FriendsFragment.invokeSetRoomListener(fragment);
        }
    }
}
