/*
 * Passes a dialog cancel on to the home fragment's onDialogClosed handler. This covers a back
 * press, or a touch outside a cancelable dialog.
 */
package com.velvavo.velvavo.main_activity;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    final HomeFragment homeFragment;

    @Override
    public void onCancel(DialogInterface dialog) {
        this.homeFragment.onDialogClosed();
    }

    public DialogCancelListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }
}
