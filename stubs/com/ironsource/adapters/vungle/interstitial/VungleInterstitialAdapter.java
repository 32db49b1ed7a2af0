// Stand-in for an internal class of the IronSource mediation adapters (not served): only the members the bundled fragments use.
package com.ironsource.adapters.vungle.interstitial;

import com.vungle.ads.InterstitialAd;

public class VungleInterstitialAdapter {
    public static void a(InterstitialAd ad) {}
}
