/*
 * Yes-button handler of the cosmetic purchase confirmation: it shows the blocking progress dialog,
 * then asks CurrencyUtils to spend the stored price on the stored cosmetic. CosmeticBuyCallback
 * later closes both dialogs, whether the purchase succeeds or fails.
 */
package com.velvavo.velvavo.in_app_purchases;

import android.view.View;

import com.velvavo.velvavo.utils.CurrencyUtils;

public final class BuyCosmeticClickListener implements View.OnClickListener {
    final CosmeticActionClickListener parent;
    final int price;
    final String clickedCosmetic;

    public BuyCosmeticClickListener(CosmeticActionClickListener parent, int price, String clickedCosmetic) {
        this.parent = parent;
        this.price = price;
        this.clickedCosmetic = clickedCosmetic;
    }

    @Override
    public void onClick(View view) {
        parent.activity.progressDialog.show();
        CurrencyUtils.buyCosmetic(parent.activity, price, clickedCosmetic,
                new CosmeticBuyCallback(this));
    }
}
