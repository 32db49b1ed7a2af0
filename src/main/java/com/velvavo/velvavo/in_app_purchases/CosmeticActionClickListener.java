/*
 * Handles a tap on the cosmetic preview card, choosing an action from the text that
 * GPMarketActivity.setCosmetic last wrote into tvPrice. "OWNED" makes the cosmetic current through
 * CurrencyUtils, "ACTIVE" does nothing, and any other text is taken as a numeric price. A price
 * above the locally stored GeoPoints only gives a toast. Otherwise a confirmation dialog is built
 * whose buttons go to DismissConfirmationClickListener and BuyCosmeticClickListener.
 */
package com.velvavo.velvavo.in_app_purchases;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Toast;

import com.velvavo.velvavo.R;
import com.velvavo.velvavo.utils.CurrencyUtils;

import app.config.Constants;

public final class CosmeticActionClickListener implements View.OnClickListener {
    final GPMarketActivity activity;
    public CosmeticActionClickListener(GPMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Same lookup as the carousel: the index into Constants.COSMETICS is the absolute value of
        // cosm_pos.
        String clickedCosmetic = Constants.COSMETICS.get(Math.abs(activity.cosm_pos));
        if(activity.tvPrice.getText().equals("OWNED")) {
            activity.progressDialog.show();
            CurrencyUtils.setCurrentCosmetic(
                    activity,
                    clickedCosmetic,
                    new CosmeticSetCallback(this, clickedCosmetic));
        }
        else if(activity.tvPrice.getText().equals("ACTIVE")) return;
        else {
            // This parse relies on setCosmetic writing either a label or Integer.toString of the
            // price; for example, a text of 120 with 100 stored points takes the toast branch
            // below.
            int price = Integer.parseInt(activity.tvPrice.getText().toString());
            int geo_points = activity.settings.getInt("geo_points", 0);
            if(price> geo_points){
                Toast.makeText(activity, "Not enough GeoPoints", Toast.LENGTH_SHORT).show();
            }
            else {
                // Kept on the activity so the buy callback, the no button and onBackPressed all
                // reach this same dialog.
                activity.confirmationDialog = new Dialog(activity);
                activity.confirmationDialog.setContentView(R.layout.dialog_confirmation);
                activity.confirmationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                activity.confirmationDialog.setCancelable(true);

                final View no_btn = activity.confirmationDialog.findViewById(R.id.btn_no);
                no_btn.setOnClickListener(new DismissConfirmationClickListener(this));

                final View yes_btn = activity.confirmationDialog.findViewById(R.id.btn_yes);
                yes_btn.setOnClickListener(new BuyCosmeticClickListener(this, price, clickedCosmetic));

                activity.confirmationDialog.show();
            }
        }
    }
}
