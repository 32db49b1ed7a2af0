// Stand-in for Appodeal's AdMob rewarded adapter (the Appodeal adapters are not in the build):
// tells Appodeal that the reward was earned.
package com.appodeal.ads.adapters.admob.rewarded_video;

import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.google.android.gms.ads.rewarded.RewardItem;

public class UnifiedAdmobRewarded {
    public static void j(UnifiedRewardedCallback callback, RewardItem rewardItem) {
        callback.onAdFinished();
    }
}
