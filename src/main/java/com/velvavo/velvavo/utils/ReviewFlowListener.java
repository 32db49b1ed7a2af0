/*
 * Task-completion callback that passes a finished review-info request to
 * ReviewPrompt.launchReviewFlow, along with the review manager, activity and preferences captured
 * in its constructor.
 */
package com.velvavo.velvavo.utils;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;

/**
 * Completion of the review-info request; kind 0 hands it on to ReviewPrompt.launchReviewFlow.
 */
public final class ReviewFlowListener implements OnCompleteListener {
    final ReviewManager reviewManager;
    final Activity activity;
    final SharedPreferences prefs;
    final int kind;

    public ReviewFlowListener(ReviewManager reviewManager, Activity activity, SharedPreferences prefs, int kind) {
        this.reviewManager = reviewManager;
        this.activity = activity;
        this.prefs = prefs;
        this.kind = kind;
    }

    @Override
    public void onComplete(@NonNull Task task) {
        // This switch has only a default branch, so every kind value, not just 0, passes the
        // completed task to launchReviewFlow.
        switch (kind) {
            default:
                ReviewPrompt.launchReviewFlow(reviewManager, activity, prefs, task);
        }
    }
}
