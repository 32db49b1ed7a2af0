// Stand-in for the Appodeal SDK: the Banner ad type and its module.
package com.appodeal.ads;

public final class BannerAds {
    private static final AdModule MODULE = new AdModule("Banner");

    public static AdModule getModule() {
        return MODULE;
    }
}
