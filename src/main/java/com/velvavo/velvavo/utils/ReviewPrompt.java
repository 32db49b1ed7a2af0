package com.velvavo.velvavo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewInfo;

import java.util.HashMap;
import java.util.Locale;

/**
 * Asks for an in-app review at most once, gated on the stored "review_prompt_shown" flag.
 */
public final class ReviewPrompt {

    private static final String KEY_ALREADY_SHOWN = "review_prompt_shown";

    private ReviewPrompt() {
    }

    public static void markReviewShown(SharedPreferences prefs, Task task) {
        writeReviewShown(prefs, task);
    }

    public static void launchReviewFlow(com.google.android.play.core.review.d reviewManager, Activity activity,
                                        SharedPreferences prefs, Task task) {
        onReviewInfoReady(reviewManager, activity, prefs, task);
    }

    private static void writeReviewShown(SharedPreferences prefs, Task task) {
        prefs.edit().putBoolean(KEY_ALREADY_SHOWN, true).apply();
    }

    private static void onReviewInfoReady(com.google.android.play.core.review.b reviewManager,
                                          Activity activity, SharedPreferences prefs, Task task) {
        // A failed review-info request returns here and writes no flag, so a later call can try
        // again.
        if (!task.isSuccessful()) return;
        ReviewInfo info = (ReviewInfo) task.getResult();
        ((com.google.android.play.core.review.d) reviewManager).a(activity, info)
                .addOnCompleteListener(new com.google.firebase.messaging.b0_2(prefs, 3));
    }

    public static void maybeAskForReview(Activity activity, SharedPreferences prefs) {
        // Once the flag is set, no review request is made at all.
        if (prefs.getBoolean(KEY_ALREADY_SHOWN, false)) return;
        Context context = activity.getApplicationContext();
        // Uses the application context when there is one, otherwise the activity itself.
        if (context == null) context = activity;
        com.google.android.play.core.review.d reviewManager =
                new com.google.android.play.core.review.d(new com.google.android.play.core.review.g_2(context));
        com.google.android.play.core.review.g_2 reviewService = reviewManager.a;
        lo.u logger = com.google.android.play.core.review.g_2.c;
        logger.a("requestInAppReview (%s)", new Object[]{reviewService.b});

        // request the review info, failing right away when the store service is missing
        Task task;
        // With no store service connection the task fails at once, and the same completion
        // listener below still runs.
        if (reviewService.a == null) {
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", lo.u.b(logger.c,
                        "Play Store app is either not installed or not the official version", new Object[0]));
            }
            Locale locale = Locale.getDefault();
            Integer errorCode = -1;
            HashMap errorNames = a7.a_2.a;
            // For example, this gives "Review Error(-1): " followed by the mapped name when
            // errorNames holds -1, otherwise nothing.
            String message = String.format(locale, "Review Error(%d): %s", errorCode,
                    !errorNames.containsKey(errorCode) ? ""
                    : androidx.room.a_2.i((String) errorNames.get(errorCode),
                    " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                    (String) a7.a_2.b.get(errorCode), ")"));
            Status status = new Status(-1, message);
            task = Tasks.forException(new com.google.android.play.core.review.a_2(status));
        } else {
            TaskCompletionSource source = new TaskCompletionSource<>();
            z6.g_2 serviceConnection = reviewService.a;
            com.google.android.play.core.review.e requestTask =
                    new com.google.android.play.core.review.e(reviewService, source, source, 0);
            // Both blocks lock serviceConnection.f, so adding the pending source and bumping the
            // counter cannot interleave with other holders of that lock.
            synchronized (serviceConnection.f) {
                serviceConnection.e.add(source);
                source.getTask().addOnCompleteListener(new b7.n_2(9, serviceConnection, source));
            }
            synchronized (serviceConnection.f) {
                // getAndIncrement returns the earlier count. Above zero it only logs, and the bind
                // task is posted either way.
                if (serviceConnection.k.getAndIncrement() > 0) {
                    lo.u connectionLogger = serviceConnection.b;
                    if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                        Log.d("PlayCore", lo.u.b(connectionLogger.c, "Already connected to the service.",
                                new Object[0]));
                    }
                }
            }
            com.google.android.play.core.review.e bindTask =
                    new com.google.android.play.core.review.e(serviceConnection, source, requestTask, 1);
            // The bind work is posted, so it runs later rather than inside this call.
            serviceConnection.a().post(bindTask);
            task = source.getTask();
        }
        // Both branches end here, so success and failure both reach ReviewFlowListener.
        task.addOnCompleteListener(new ReviewFlowListener(reviewManager,
                activity, prefs, 0));
    }
}
