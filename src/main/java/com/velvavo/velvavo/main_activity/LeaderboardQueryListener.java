/*
 * Runs after a user profile has been written back to Firestore, then rebuilds the leaderboard
 * adapter of the fragment held by the UserLookupListener that made the write.
 */
package com.velvavo.velvavo.main_activity;

import com.google.android.gms.tasks.OnSuccessListener;

public final class LeaderboardQueryListener implements OnSuccessListener<Void> {
    final UserLookupListener lookupListener;

    public LeaderboardQueryListener(UserLookupListener lookupListener) {
        this.lookupListener = lookupListener;
    }

    @Override
    public void onSuccess(Void aVoid) {
        LeaderboardsFragment.refreshAdapter(lookupListener.fragment);
    }
}
