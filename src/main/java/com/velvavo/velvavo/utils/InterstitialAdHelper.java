/*
 * Shows an interstitial at once when one is cached, or requests one and leaves the showing to
 * InterstitialAdCallbacks, using a static flag the two share.
 */
package com.velvavo.velvavo.utils;

import android.app.Activity;

import com.appodeal.ads.Appodeal;

public final class InterstitialAdHelper {

    private static boolean waitingForFirstLoad = false;

    private InterstitialAdHelper() {
    }

    public static boolean isWaitingForFirstLoad() {
        return waitingForFirstLoad;
    }

    public static void clearWaitingForFirstLoad() {
        waitingForFirstLoad = false;
    }

    public static void showInterstitialAd(final Activity activity, final AdListener listener) {
        // Set before the show or cache call, so every event that either path triggers reaches the
        // new listener.
        Appodeal.setInterstitialCallbacks(new InterstitialAdCallbacks(listener, activity));

        if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
            waitingForFirstLoad = false;
            listener.onAdLoaded();
            Appodeal.show(activity, Appodeal.INTERSTITIAL);
        } else {
            waitingForFirstLoad = true;
            Appodeal.cache(activity, Appodeal.INTERSTITIAL);
        }
    }
}
