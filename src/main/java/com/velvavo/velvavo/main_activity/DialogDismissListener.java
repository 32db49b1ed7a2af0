/*
 * Calls the home fragment's onDialogClosed whenever the dialog it is attached to is dismissed,
 * whether by code or by the user.
 */
package com.velvavo.velvavo.main_activity;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    final HomeFragment fragment;

    public DialogDismissListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.onDialogClosed();
    }
}
