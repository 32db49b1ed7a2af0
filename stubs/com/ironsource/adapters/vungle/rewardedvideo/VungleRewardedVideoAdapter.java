// Stand-in for an internal class of the IronSource mediation adapters (not served): only the members the bundled fragments use.
package com.ironsource.adapters.vungle.rewardedvideo;

import com.vungle.ads.RewardedAd;

public class VungleRewardedVideoAdapter {
    public static void a(RewardedAd ad) {}
}
