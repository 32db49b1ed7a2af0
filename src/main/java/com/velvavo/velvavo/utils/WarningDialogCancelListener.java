/*
 * When the ad dialog opened by WarningButtonListener is cancelled, this also dismisses the
 * adapter's warning dialog, which it reaches through that listener's adapter field.
 */
package com.velvavo.velvavo.utils;

import android.content.DialogInterface;

public final class WarningDialogCancelListener implements DialogInterface.OnCancelListener {
    final WarningButtonListener buttonListener;

    public WarningDialogCancelListener(final WarningButtonListener buttonListener) {
        super();
        this.buttonListener = buttonListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.buttonListener.adapter.warningDialog.dismiss();
    }
}
