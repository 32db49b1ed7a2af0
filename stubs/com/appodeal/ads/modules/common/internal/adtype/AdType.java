// Stand-in for the Appodeal SDK: the ad types and their display names.
package com.appodeal.ads.modules.common.internal.adtype;

public enum AdType {
    Interstitial("Interstitial"), Rewarded("Rewarded"), Banner("Banner"), Mrec("MREC"), Native("Native");

    private final String displayName;

    AdType(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
