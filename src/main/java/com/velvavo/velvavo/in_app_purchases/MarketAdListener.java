/*
 * Reacts to the market's ad events. Closing an ad adds 50 points through CurrencyUtils, and
 * PointsAwardCallback then shows the new total. A load or a failure only hides the progress
 * dialog.
 */
package com.velvavo.velvavo.in_app_purchases;

import com.velvavo.velvavo.utils.AdListener;
import com.velvavo.velvavo.utils.CurrencyUtils;

public final class MarketAdListener implements AdListener {
    final GPMarketActivity market;

    public MarketAdListener(GPMarketActivity market) {
        this.market = market;
    }

    @Override
    public void onAdClosed() {
        // The progress dialog stays up until PointsAwardCallback.ok runs, because that callback's
        // fail path does nothing.
        CurrencyUtils.incrementGP(this.market, 50, new PointsAwardCallback(this));
    }

    @Override
    public void onAdFailed() {
        this.market.safeDismissProgress();
    }

    @Override
    public void onAdLoaded() {
        this.market.safeDismissProgress();
    }

    @Override
    public void onAdShown() {
    }
}
