/*
 * Completes a points purchase for the market. When the points change succeeds, it shows the new
 * total, asks the billing client to consume the purchase by its token so the item can be bought
 * again, and shows a thanks dialog. A points failure dismisses the progress dialog, and so does
 * the consume result when it arrives.
 */
package com.velvavo.velvavo.in_app_purchases;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;


import com.velvavo.velvavo.utils.GpPurchaseCallback;

public final class PurchaseConsumeCallback implements GpPurchaseCallback {
    final GPMarketActivity market;
    final Purchase purchase;

    public PurchaseConsumeCallback(GPMarketActivity market, Purchase purchase) {
        this.market = market;
        this.purchase = purchase;
    }

    /**
     * The consume lambda calls this static bridge, which forwards to the private handler; the
     * billing result and the token are not inspected.
     */
    public static void onConsumedBridge(PurchaseConsumeCallback callback, BillingResult billingResult, String purchaseToken) {
        callback.handleConsumed(billingResult, purchaseToken);
    }

    private void handleConsumed(BillingResult billingResult, String purchaseToken) {
        this.market.safeDismissProgress();
    }

    @Override
    public void fail(int responseCode) {
        this.market.safeDismissProgress();
    }

    @Override
    public void ok(int points) {
        this.market.tvGP.setText(String.valueOf(points));
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(this.purchase.getPurchaseToken())
                .build();
        // Consumption runs asynchronously, so the thanks dialog is shown before the consume result
        // comes back.
        this.market.billingClient.consumeAsync(consumeParams, (billingResult, purchaseToken) -> onConsumedBridge(this, billingResult, purchaseToken));
        this.market.showThanksDialog();
    }
}
