// Stand-in for Appodeal's Bidon AdMob banner (the Appodeal adapters are not in the build): keeps
// the last paid value.
package com.appodeal.ads.adapters.bidonmediation.banner;

import com.google.android.gms.ads.AdValue;

public class AdmobBannerImpl {
    public AdValue lastPaidValue;

    public static void b(AdmobBannerImpl banner, AdValue value) {
        banner.lastPaidValue = value;
    }
}
