/*
 * Click handler that closes the dialog it was given; onClick never uses the ProfileActivity it
 * holds.
 */
package com.velvavo.velvavo.multiplayer_activities;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    final Dialog dialog;
    final ProfileActivity activity;

    public DialogDismissClickListener(ProfileActivity profileActivity, Dialog dialog) {
        this.activity = profileActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Checking isShowing first turns a repeat click after the dialog has closed into a no-op.
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
