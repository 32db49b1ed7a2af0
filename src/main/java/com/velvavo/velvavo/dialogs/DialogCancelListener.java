/*
 * Sends a cancel of the dialog it is attached to into ResultDialog.onDialogClosed, which rechecks
 * the stored GP balance.
 */
package com.velvavo.velvavo.dialogs;

import android.content.DialogInterface;

public final class DialogCancelListener
        implements DialogInterface.OnCancelListener{
    final ResultDialog dialog;

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        dialog.onDialogClosed();
    }

    public DialogCancelListener(ResultDialog dialog) {
        this.dialog = dialog;
    }
}
