// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (the Ads SDK is not in the build).
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
