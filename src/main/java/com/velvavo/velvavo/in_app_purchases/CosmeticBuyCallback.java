/*
 * Receives the result of a cosmetic purchase started by BuyCosmeticClickListener, reaching the
 * activity through parent.parent. Both outcomes show the returned points total and close the
 * progress and confirmation dialogs. Only success refreshes the owned list and redraws the
 * cosmetic.
 */
package com.velvavo.velvavo.in_app_purchases;

import android.util.Log;
import android.widget.Toast;

import com.velvavo.velvavo.utils.CosmeticPurchaseCallback;

public final class CosmeticBuyCallback implements CosmeticPurchaseCallback {
    final BuyCosmeticClickListener parent;
    public CosmeticBuyCallback(BuyCosmeticClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void fail(int points) {
        Toast.makeText(parent.parent.activity, "Failed to purchase cosmetic", Toast.LENGTH_SHORT).show();
        parent.parent.activity.tvGP.setText(Integer.toString(points));
        parent.parent.activity.safeDismissProgress();
        parent.parent.activity.confirmationDialog.dismiss();
    }

    @Override
    public void ok(int points) {
        Log.d("mydata","Cosmetic purchased");
        parent.parent.activity.tvGP.setText(Integer.toString(points));
        // Reloads owned before setCosmetic, so the bought item is no longer labelled with a price.
        parent.parent.activity.getOwnedCosmeticList();
        parent.parent.activity.setCosmetic(parent.clickedCosmetic);
        parent.parent.activity.safeDismissProgress();
        parent.parent.activity.confirmationDialog.dismiss();
    }
}
