/*
 * Handles the result of the one-tap sign-in activity for the market. Only RESULT_OK is processed:
 * it shows the progress dialog, reads the credential from the returned intent and, if the
 * credential carries a Google ID token, passes the account id to AuthUtils.signIn, whose answer
 * goes to SignInResultListener. A missing token or an ApiException hides the progress again.
 */
package com.velvavo.velvavo.in_app_purchases;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.api.ApiException;
import com.velvavo.velvavo.utils.AuthUtils;

public final class SignInActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    final GPMarketActivity market;

    public SignInActivityResultHandler(GPMarketActivity market) {
        this.market = market;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Any other result code does nothing, and the progress dialog is never shown.
        if (result.getResultCode() == Activity.RESULT_OK) {
            this.market.progressDialog.show();
            try {
                SignInCredential credential = this.market.oneTapClient.getSignInCredentialFromIntent(result.getData());
                if (credential.getGoogleIdToken() != null) {
                    // The progress dialog is left visible here; SignInResultListener dismisses it
                    // once sign-in finishes.
                    AuthUtils.signIn(this.market, credential.getId(), new SignInResultListener(this));
                } else {
                    this.market.safeDismissProgress();
                }
            } catch (ApiException exception) {
                Log.d("mydata", exception.toString());
                this.market.safeDismissProgress();
            }
        }
    }
}
