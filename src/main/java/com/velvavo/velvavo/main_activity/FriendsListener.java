package com.velvavo.velvavo.main_activity;

import androidx.annotation.Nullable;

import app.pvp.UserProfile;
import w8.h_2;
import w8.i_2;
import w8.r_2;

/**
 * Keeps the held profile in step with the user's own profile document and redraws the friends list
 * when it changes.
 */
public final class FriendsListener implements i_2<h_2> {
    final FriendsFragment friendsFragment;

    @Override
    public void onEvent(@Nullable h_2 value, @Nullable r_2 e) {
        // Errors are dropped, leaving the held profile as it was.
        if (e != null) return;

        boolean fromCache = value != null && value.d.a;

        if (value != null && value.a()) {
            UserProfile u = value.f(UserProfile.class);

            // With fromCache set the profile is always taken; otherwise only when the friend count
            // differs from the held profile.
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
