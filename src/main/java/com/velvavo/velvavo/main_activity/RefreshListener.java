package com.velvavo.velvavo.main_activity;

import androidx.annotation.Nullable;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

/**
 * On each error-free event, rechecks invitations; the event's contents are not read.
 */
public final class RefreshListener implements EventListener<QuerySnapshot> {
    final FriendsFragment friendsFragment;

    @Override
    public void onEvent(@Nullable QuerySnapshot snapshot, @Nullable FirebaseFirestoreException e) {
        // An error skips the recheck.
        if (e != null) return;
        FriendsFragment.invokeCheckIfInvited(this.friendsFragment);
    }

    public RefreshListener(FriendsFragment friendsFragment) {
        this.friendsFragment = friendsFragment;
    }
}
