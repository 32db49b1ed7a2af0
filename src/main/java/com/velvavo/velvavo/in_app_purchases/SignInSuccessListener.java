/*
 * Success handler for the One Tap sign-in request: it wraps the IntentSender from the result's
 * pending intent in an IntentSenderRequest and launches it through the activity's
 * activityResultLauncher, whose registered handler receives the sign-in outcome.
 */
package com.velvavo.velvavo.in_app_purchases;

import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.tasks.OnSuccessListener;

public final class SignInSuccessListener implements OnSuccessListener<BeginSignInResult> {
    final GPMarketActivity activity;
    public SignInSuccessListener(GPMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BeginSignInResult result) {
        IntentSenderRequest intentSenderRequest =
                new IntentSenderRequest.Builder(result.getPendingIntent().getIntentSender())
                        .build();
        activity.activityResultLauncher.launch(intentSenderRequest);
    }
}
