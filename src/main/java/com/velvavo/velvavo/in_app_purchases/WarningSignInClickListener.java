/*
 * Got-it button handler of the cosmetics warning: it closes the warningDialog that
 * ShowWarningClickListener stored, then starts Google sign-in through the activity.
 */
package com.velvavo.velvavo.in_app_purchases;

import android.view.View;

public final class WarningSignInClickListener implements View.OnClickListener {
    final ShowWarningClickListener parent;
    public WarningSignInClickListener(ShowWarningClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.warningDialog.dismiss();
        parent.activity.signInGoogle();
    }
}
