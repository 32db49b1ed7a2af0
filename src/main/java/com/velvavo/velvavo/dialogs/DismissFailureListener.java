/*
 * When the username write fails, closes the username dialog, so the continue dialog never opens.
 */
package com.velvavo.velvavo.dialogs;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

public final class DismissFailureListener implements OnFailureListener {
    final UsernameDialog usernameDialog;

    public DismissFailureListener(UsernameDialog usernameDialog) {
        this.usernameDialog = usernameDialog;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        usernameDialog.dismiss();
    }
}
