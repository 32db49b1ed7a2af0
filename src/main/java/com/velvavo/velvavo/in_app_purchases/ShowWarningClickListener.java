/*
 * Handler of the cosmetics button: on each click it builds a new cancellable warning dialog and
 * stores it as the activity's warningDialog. Its got-it button goes to WarningSignInClickListener,
 * which closes that dialog and starts Google sign-in.
 */
package com.velvavo.velvavo.in_app_purchases;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.velvavo.velvavo.R;

public final class ShowWarningClickListener implements View.OnClickListener {
    final GPMarketActivity activity;
    public ShowWarningClickListener(GPMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.warningDialog = new Dialog(activity);
        activity.warningDialog.setContentView(R.layout.cosmetic_warning);
        activity.warningDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.warningDialog.setCancelable(true);
        activity.warningDialog.findViewById(R.id.warn_got_it).setOnClickListener(new WarningSignInClickListener(this));
        activity.warningDialog.show();
    }
}
