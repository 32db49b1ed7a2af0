// Stand-in for the Appodeal SDK: the Native ad type and its module.
package com.appodeal.ads;

public final class NativeAds {
    private static final AdModule MODULE = new AdModule("Native");

    public static AdModule getModule() {
        return MODULE;
    }
}
