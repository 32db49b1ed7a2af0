package com.velvavo.velvavo.in_app_purchases;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;

import app.callbacks.CallbackAdapter;

import com.velvavo.velvavo.utils.GpPurchaseCallback;

public final class PurchaseConsumeCallback implements GpPurchaseCallback {
    final GPMarketActivity market;
    final Purchase purchase;

    public PurchaseConsumeCallback(GPMarketActivity market, Purchase purchase) {
        this.market = market;
        this.purchase = purchase;
    }

    public static void onConsumedBridge(PurchaseConsumeCallback callback, BillingResult billingResult, String purchaseToken) {
        callback.handleConsumed(billingResult, purchaseToken);
    }

    private void handleConsumed(BillingResult billingResult, String purchaseToken) {
        GPMarketActivity.safeDismissProgress2(this.market);
    }

    @Override
    public void fail(int responseCode) {
        GPMarketActivity.safeDismissProgress2(this.market);
    }

    @Override
    public void ok(int points) {
        GPMarketActivity.getTvGP(this.market).setText(String.valueOf(points));
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(this.purchase.getPurchaseToken())
                .build();
        GPMarketActivity.getBillingClient(this.market).consumeAsync(consumeParams, new CallbackAdapter(this, 29));
        GPMarketActivity.showThanksDialog2(this.market);
    }
}
