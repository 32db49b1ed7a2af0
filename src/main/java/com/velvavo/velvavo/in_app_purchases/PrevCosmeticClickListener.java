/*
 * Moves the market to the previous cosmetic, wrapping from the first to the last. It stores the
 * position under last_cosmetic and shows that entry.
 */
package com.velvavo.velvavo.in_app_purchases;

import android.content.SharedPreferences;
import android.view.View;

import app.config.Constants;

public final class PrevCosmeticClickListener implements View.OnClickListener {
    final GPMarketActivity market;

    public PrevCosmeticClickListener(GPMarketActivity market) {
        this.market = market;
    }

    @Override
    public void onClick(View view) {
        this.market.cosm_pos = this.market.cosm_pos - 1;
        // With three cosmetics, position 0 becomes -1 and wraps to 2, the last valid index.
        if (this.market.cosm_pos < 0) {
            this.market.cosm_pos = Constants.COSMETICS.size() - 1;
        }
        SharedPreferences.Editor editor = this.market.settings.edit();
        editor.putInt("last_cosmetic", this.market.cosm_pos);
        // apply is asynchronous, so the cosmetic is shown without waiting for the preference
        // write.
        editor.apply();
        this.market.setCosmetic(Constants.COSMETICS.get(Math.abs(this.market.cosm_pos)));
    }
}
