// Stand-in for the Kotlin listener class of Appodeal's Bidon AdMob interstitial (the Appodeal
// adapters are not in the build): keeps the last paid value on the interstitial.
package com.appodeal.ads.adapters.bidonmediation.interstitial;

import com.google.android.gms.ads.AdValue;

public class AdmobInterstitialImpl$load$requestListener$1 {
    public static void c(AdmobInterstitialImpl interstitial, AdValue value) {
        interstitial.lastPaidValue = value;
    }
}
