/*
 * Click handler that closes the dialog it was given when it was built.
 */
package com.velvavo.velvavo.main_activity;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    final SettingsFragment settingsFragment;
    final Dialog dialog;

    @Override
    public void onClick(View view) {
        // The isShowing check means a tap that arrives after the dialog has already closed does
        // nothing.
        if(this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    public DismissClickListener(SettingsFragment settingsFragment, Dialog dialog) {
        this.settingsFragment = settingsFragment;
        this.dialog = dialog;
    }
}
