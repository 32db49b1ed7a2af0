// Stand-in for Appodeal's Bidon AdMob interstitial (the Appodeal adapters are not in the build).
package com.appodeal.ads.adapters.bidonmediation.interstitial;

import com.google.android.gms.ads.AdValue;

public class AdmobInterstitialImpl {
    public AdValue lastPaidValue;
}
