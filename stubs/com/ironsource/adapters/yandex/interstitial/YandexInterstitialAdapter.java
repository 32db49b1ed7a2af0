// Stand-in for an internal class of the IronSource mediation adapters (not served): only the members the bundled fragments use.
package com.ironsource.adapters.yandex.interstitial;

public class YandexInterstitialAdapter {
    public static void b(YandexInterstitialAdapter adapter) {}
}
