// Stand-in for the Appodeal SDK: the ads state; refresh() counts the refreshes asked for.
package com.appodeal.ads;

public final class AdsState {
    public static int refreshCount;

    public static void refresh() {
        refreshCount++;
    }
}
