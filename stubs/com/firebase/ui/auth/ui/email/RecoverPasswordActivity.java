// Stand-in for FirebaseUI Auth's password-recovery screen (com.firebaseui:firebase-ui-auth, not
// used by the app): only finish(resultCode, data), which the sign-in dialogs call.
package com.firebase.ui.auth.ui.email;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public class RecoverPasswordActivity extends AppCompatActivity {
    public void finish(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }
}
