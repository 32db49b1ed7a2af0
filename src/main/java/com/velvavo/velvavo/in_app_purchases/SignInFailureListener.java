/*
 * Failure handler for the One Tap sign-in request begun by signInGoogle; it only writes the
 * exception's localized message to the debug log and leaves the screen unchanged.
 */
package com.velvavo.velvavo.in_app_purchases;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

public final class SignInFailureListener implements OnFailureListener {
    final GPMarketActivity activity;
    public SignInFailureListener(GPMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        Log.d("mydata", e.getLocalizedMessage());
    }
}
