package com.velvavo.velvavo.main_activity;

import androidx.annotation.Nullable;

import w8.b0_2;
import w8.i_2;
import w8.r_2;

/**
 * On each error-free event, rechecks invitations; the event's contents are not read.
 */
public final class RefreshListener implements i_2<b0_2> {
    final FriendsFragment friendsFragment;

    @Override
    public void onEvent(@Nullable b0_2 __ignoredValue, @Nullable r_2 e) {
        // An error skips the recheck.
        if (e != null) return;
        FriendsFragment.invokeCheckIfInvited(this.friendsFragment);
    }

    public RefreshListener(FriendsFragment friendsFragment) {
        this.friendsFragment = friendsFragment;
    }
}
