// Stand-in for Appodeal's UnifiedRewardedCallback (the Appodeal adapters are not in the build).
package com.appodeal.ads.unified;

public class UnifiedRewardedCallback {
    public void onAdFinished() {
    }
}
