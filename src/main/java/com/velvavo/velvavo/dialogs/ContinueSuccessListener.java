/*
 * When the username write succeeds, opens the continue dialog and hands it the username dialog, so
 * the new dialog closes the old one.
 */
package com.velvavo.velvavo.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ContinueSuccessListener implements OnSuccessListener<Void> {
    final UsernameDialog usernameDialog;

    public ContinueSuccessListener(UsernameDialog usernameDialog) {
        this.usernameDialog = usernameDialog;
    }

    @Override
    public void onSuccess(Void unused) {
        Dialog continueDialog = new ContinueDialog2(usernameDialog.activity, usernameDialog.currentDialog);
        // A tap outside won't close it, so only its button does; the transparent window lets the
        // layout's own shape show.
        continueDialog.setCanceledOnTouchOutside(false);
        continueDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        continueDialog.show();
    }
}
