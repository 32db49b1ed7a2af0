/*
 * Forwards interstitial events from the ad SDK to an AdListener, and shows the ad when a load
 * arrives that InterstitialAdHelper is waiting for. Failure, show failure, expiry and close detach
 * these callbacks by passing null, so later SDK events no longer reach this listener.
 */
package com.velvavo.velvavo.utils;

import android.app.Activity;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;

public final class InterstitialAdCallbacks implements InterstitialCallbacks {

    final Activity activity;
    final AdListener listener;

    public InterstitialAdCallbacks(final AdListener listener, final Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
        // Loads that nobody is waiting for, such as a background precache, are ignored. The flag
        // is cleared before showing, so a second load event cannot show the ad again.
        if (!InterstitialAdHelper.isWaitingForFirstLoad()) {
            return;
        }
        InterstitialAdHelper.clearWaitingForFirstLoad();

        listener.onAdLoaded();
        Appodeal.show(activity, Appodeal.INTERSTITIAL);
    }

    @Override
    public void onInterstitialFailedToLoad() {
        listener.onAdFailed();
        Appodeal.setInterstitialCallbacks(null);
    }

    @Override
    public void onInterstitialShown() {
        listener.onAdShown();
    }

    @Override
    public void onInterstitialShowFailed() {
        listener.onAdFailed();
        Appodeal.setInterstitialCallbacks(null);
    }

    @Override
    public void onInterstitialClicked() {
    }

    @Override
    public void onInterstitialClosed() {
        listener.onAdClosed();
        Appodeal.setInterstitialCallbacks(null);
    }

    @Override
    public void onInterstitialExpired() {
        listener.onAdFailed();
        Appodeal.setInterstitialCallbacks(null);
    }


}
