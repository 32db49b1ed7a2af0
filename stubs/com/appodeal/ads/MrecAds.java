// Stand-in for the Appodeal SDK: the Mrec ad type and its module.
package com.appodeal.ads;

public final class MrecAds {
    private static final AdModule MODULE = new AdModule("Mrec");

    public static AdModule getModule() {
        return MODULE;
    }
}
