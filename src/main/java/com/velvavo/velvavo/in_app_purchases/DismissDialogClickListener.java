/*
 * Closes the dialog it was given when the view is clicked, and does nothing if that dialog is
 * already hidden; it keeps the market reference but never reads it.
 */
package com.velvavo.velvavo.in_app_purchases;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    final Dialog dialog;
    final GPMarketActivity market;

    public DismissDialogClickListener(GPMarketActivity market, Dialog dialog) {
        this.market = market;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
