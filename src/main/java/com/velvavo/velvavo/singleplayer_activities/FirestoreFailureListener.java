/*
 * Failure listener for the best-score write made by BestScoreUpdater; it keeps a reference to the
 * updater but takes no action, so a failed write is not reported anywhere.
 */
package com.velvavo.velvavo.singleplayer_activities;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

public final class FirestoreFailureListener implements OnFailureListener {
    final BestScoreUpdater outer;

    public FirestoreFailureListener(BestScoreUpdater scoreUpdater) {
        this.outer = scoreUpdater;
    }

    @Override
    public void onFailure(@NonNull Exception e) {

    }
}
