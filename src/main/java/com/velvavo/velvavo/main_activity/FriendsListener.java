/*
 * Listens to a Firestore user document and keeps the friends fragment's stored profile in step
 * with it. When the profile is replaced, the friends adapter is refreshed through the fragment's
 * static helpers.
 */
package com.velvavo.velvavo.main_activity;

import androidx.annotation.Nullable;

import app.pvp.UserProfile;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

public final class FriendsListener implements EventListener<DocumentSnapshot> {
    final FriendsFragment friendsFragment;

    @Override
    public void onEvent(@Nullable DocumentSnapshot value, @Nullable FirebaseFirestoreException e) {
        // On a listener error the event is dropped, and the fragment keeps the profile it already
        // had.
        if (e != null) return;

        boolean fromCache = value != null && value.getMetadata().isFromCache();

        if (value != null && value.exists()) {
            UserProfile u = value.toObject(UserProfile.class);

            // A snapshot from the cache always replaces the stored profile. A server snapshot
            // replaces it only when the friends count differs. For example, 3 stored and 4
            // received triggers an update, but an edit that keeps the count at 3 is ignored. A
            // server snapshot that arrives while no profile is stored is ignored too.
            if (fromCache) {
                FriendsFragment.setMyUser(this.friendsFragment, u);
                FriendsFragment.invokeUpdateFriendsAdapter(this.friendsFragment);
            } else if (FriendsFragment.getMyUser(this.friendsFragment) != null && u != null && u.getFriends().size() != FriendsFragment.getMyUser(this.friendsFragment).getFriends().size()) {
                FriendsFragment.setMyUser(this.friendsFragment, u);
                FriendsFragment.invokeUpdateFriendsAdapter(this.friendsFragment);
            }

        }

    }

    public FriendsListener(FriendsFragment friendsFragment) {
        this.friendsFragment = friendsFragment;
    }
}
