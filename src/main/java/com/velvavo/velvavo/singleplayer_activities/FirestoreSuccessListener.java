/*
 * Success listener for the best-score update made by BestScoreUpdater; it holds the updater but
 * does nothing when the write completes.
 */
package com.velvavo.velvavo.singleplayer_activities;

import com.google.android.gms.tasks.OnSuccessListener;

public final class FirestoreSuccessListener implements OnSuccessListener<Void> {

    final BestScoreUpdater outer;

    public FirestoreSuccessListener(BestScoreUpdater scoreUpdater) {
        this.outer = scoreUpdater;
    }

    @Override
    public void onSuccess(Void unused)
    {

    }
}
