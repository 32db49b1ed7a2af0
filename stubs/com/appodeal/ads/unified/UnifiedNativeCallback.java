// Stand-in for the Appodeal SDK: the callback of a native ad; keeps the loaded ad.
package com.appodeal.ads.unified;

public class UnifiedNativeCallback extends UnifiedAdCallback {
    public UnifiedNativeAd loadedAd;

    public void onAdLoaded(UnifiedNativeAd ad) {
        loadedAd = ad;
        events.add("loaded");
    }
}
