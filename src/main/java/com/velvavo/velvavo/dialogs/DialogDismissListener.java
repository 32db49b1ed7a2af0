/*
 * Sends a dismiss of the dialog it is attached to into ResultDialog.onDialogClosed, which rechecks
 * the stored GP balance.
 */
package com.velvavo.velvavo.dialogs;

import android.content.DialogInterface;

public final class DialogDismissListener
        implements DialogInterface.OnDismissListener {
    final ResultDialog dialog;

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dialog.onDialogClosed();
    }

    public DialogDismissListener(ResultDialog dialog) {
        this.dialog = dialog;
    }
}
