// Stand-in for the Appodeal SDK: the Interstitial ad type and its module.
package com.appodeal.ads;

public final class InterstitialAds {
    private static final AdModule MODULE = new AdModule("Interstitial");

    public static AdModule getModule() {
        return MODULE;
    }
}
