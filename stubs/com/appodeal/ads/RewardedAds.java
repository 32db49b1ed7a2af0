// Stand-in for the Appodeal SDK: the Rewarded ad type and its module.
package com.appodeal.ads;

public final class RewardedAds {
    private static final AdModule MODULE = new AdModule("Rewarded");

    public static AdModule getModule() {
        return MODULE;
    }
}
