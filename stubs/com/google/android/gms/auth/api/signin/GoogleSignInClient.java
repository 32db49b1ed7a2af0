// Stand-in for Google Sign-In's GoogleSignInClient: its sign-in intent opens the stand-in account
// chooser of the One-Tap stand-in.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.identity.SignInChooserActivity;

public class GoogleSignInClient {
    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(activity, SignInChooserActivity.class)
                .putExtra(SignInChooserActivity.EXTRA_SERVER_CLIENT_ID, options.serverClientId);
    }
}
