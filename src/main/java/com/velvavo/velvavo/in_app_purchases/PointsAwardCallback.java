/*
 * Receives the result of the 50-point ad reward. On success it shows the new total in the market's
 * points view and hides the progress dialog. On failure it does nothing.
 */
package com.velvavo.velvavo.in_app_purchases;

import com.velvavo.velvavo.utils.GpChangeCallback;

public final class PointsAwardCallback implements GpChangeCallback {
    final MarketAdListener adListener;

    public PointsAwardCallback(MarketAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void fail(int oldGeoValue) {
    }

    @Override
    public void ok(int points) {
        this.adListener.market.tvGP.setText(Integer.toString(points));
        this.adListener.market.safeDismissProgress();
    }
}
