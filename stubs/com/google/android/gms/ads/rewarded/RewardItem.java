// Stand-in for Google Mobile Ads' RewardItem (the Ads SDK is not in the build).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
