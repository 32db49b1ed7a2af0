// Stand-in for One-Tap's SignInClient. beginSignIn offers the device's Google accounts (the
// AccountManager accounts of type com.google) through a PendingIntent of the stand-in chooser
// screen, or fails as One-Tap does when there is none; the chooser's activity result carries
// the credential, read back with getSignInCredentialFromIntent.
package com.google.android.gms.auth.api.identity;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class SignInClient {
    private final Activity activity;

    SignInClient(Activity activity) {
        this.activity = activity;
    }

    public Task<BeginSignInResult> beginSignIn(BeginSignInRequest request) {
        TaskCompletionSource<BeginSignInResult> source = new TaskCompletionSource<>();
        BeginSignInRequest.GoogleIdTokenRequestOptions options = request.idTokenOptions;
        if (options == null || !options.supported || options.serverClientId == null) {
            source.setException(new ApiException(new Status(CommonStatusCodes.DEVELOPER_ERROR, "No supported sign-in option.")));
        } else if (AccountManager.get(activity).getAccountsByType(SignInChooserActivity.ACCOUNT_TYPE).length == 0) {
            source.setException(new ApiException(new Status(CommonStatusCodes.CANCELED, "Cannot find a matching credential.")));
        } else {
            Intent intent = new Intent(activity, SignInChooserActivity.class)
                    .putExtra(SignInChooserActivity.EXTRA_SERVER_CLIENT_ID, options.serverClientId);
            PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            source.setResult(new BeginSignInResult(pendingIntent));
        }
        // The task is already complete when it is returned, so listeners run at once; the
        // library's client completes it later, after Google Play services answers.
        return source.getTask();
    }

    public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
        String id = data == null ? null : data.getStringExtra(SignInChooserActivity.EXTRA_ID);
        if (id == null) {
            throw new ApiException(new Status(CommonStatusCodes.CANCELED, "No credential in the result."));
        }
        return new SignInCredential(id, data.getStringExtra(SignInChooserActivity.EXTRA_ID_TOKEN));
    }
}
