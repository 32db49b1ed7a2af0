/*
 * No-button handler of the purchase confirmation; it only dismisses the dialog that
 * CosmeticActionClickListener stored on the activity, and nothing is spent.
 */
package com.velvavo.velvavo.in_app_purchases;

import android.view.View;

public final class DismissConfirmationClickListener implements View.OnClickListener {
    final CosmeticActionClickListener parent;
    public DismissConfirmationClickListener(CosmeticActionClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.activity.confirmationDialog.dismiss();
    }
}
