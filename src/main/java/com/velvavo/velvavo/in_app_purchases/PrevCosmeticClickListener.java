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
        GPMarketActivity.setCosmPos(this.market, GPMarketActivity.getCosmPos(this.market) - 1);
        if (GPMarketActivity.getCosmPos(this.market) < 0) {
            GPMarketActivity.setCosmPos(this.market, Constants.COSMETICS.size() - 1);
        }
        SharedPreferences.Editor editor = GPMarketActivity.getSettings(this.market).edit();
        editor.putInt("last_cosmetic", GPMarketActivity.getCosmPos(this.market));
        editor.apply();
        GPMarketActivity.setCosmetic2(this.market, Constants.COSMETICS.get(Math.abs(GPMarketActivity.getCosmPos(this.market))));
    }
}
