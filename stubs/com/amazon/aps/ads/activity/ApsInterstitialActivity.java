// Stand-in for Amazon APS's interstitial screen (the APS SDK is not in the build): remembers that
// the creative uses its own close button.
package com.amazon.aps.ads.activity;

public class ApsInterstitialActivity {
    public boolean customCloseButton;

    public static void a(ApsInterstitialActivity activity) {
        activity.customCloseButton = true;
    }
}
