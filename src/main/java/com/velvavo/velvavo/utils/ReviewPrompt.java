/*
 * Gates the Play in-app review flow on a review_prompt_shown flag. maybeAskForReview returns early
 * when the flag is set; otherwise it requests review info and hands the finished request task to
 * ReviewFlowListener. launchReviewFlow takes such a finished task, launches the flow from its
 * ReviewInfo and, once the flow completes, sets the flag through markReviewShown.
 */
package com.velvavo.velvavo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public final class ReviewPrompt {

    private static final String KEY_ALREADY_SHOWN = "review_prompt_shown";

    private ReviewPrompt() {
    }

    public static void markReviewShown(SharedPreferences prefs, Task task) {
        writeReviewShown(prefs, task);
    }

    public static void launchReviewFlow(ReviewManager reviewManager, Activity activity,
                                        SharedPreferences prefs, Task task) {
        onReviewInfoReady(reviewManager, activity, prefs, task);
    }

    private static void writeReviewShown(SharedPreferences prefs, Task task) {
        prefs.edit().putBoolean(KEY_ALREADY_SHOWN, true).apply();
    }

    private static void onReviewInfoReady(ReviewManager reviewManager,
                                          Activity activity, SharedPreferences prefs, Task task) {
        // A failed request ends here without setting the flag, so a later maybeAskForReview call
        // tries again.
        if (!task.isSuccessful()) return;
        ReviewInfo info = (ReviewInfo) task.getResult();
        // The flag is set whatever the flow's outcome, because the completion callback ignores
        // whether flowTask succeeded.
        reviewManager.launchReviewFlow(activity, info)
                .addOnCompleteListener(flowTask -> markReviewShown(prefs, flowTask));
    }

    public static void maybeAskForReview(Activity activity, SharedPreferences prefs) {
        if (prefs.getBoolean(KEY_ALREADY_SHOWN, false)) return;
        Context context = activity.getApplicationContext();
        // Falls back to the activity itself if no application context is returned.
        if (context == null) context = activity;
        ReviewManager reviewManager = ReviewManagerFactory.create(context);

        // Request the review info; without the Play Store the task fails, and the same completion
        // listener below still runs.
        Task task = reviewManager.requestReviewFlow();
        // Success and failure both reach ReviewFlowListener.
        task.addOnCompleteListener(new ReviewFlowListener(reviewManager,
                activity, prefs, 0));
    }
}
