package com.velvavo.velvavo.utils;

import android.content.DialogInterface;

/**
 * Closing the watch-ad dialog in any way also dismisses the adapter's warning dialog behind it.
 */
public final class WarningDialogDismissListener implements DialogInterface.OnDismissListener {
    final WarningButtonListener buttonListener;

    /**
     * Instantiate the listener with the click listener that opened the dialog.
     * @param buttonListener The click listener.
     */
    public WarningDialogDismissListener(final WarningButtonListener buttonListener) {
        super();
        this.buttonListener = buttonListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.buttonListener.adapter.warningDialog.dismiss();
    }
}
