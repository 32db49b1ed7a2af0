// Stand-in for an internal class of the IronSource mediation adapters (not served): only the members the bundled fragments use.
package com.ironsource.adapters.yandex.banner;

public class YandexBannerAdapter {
    public static void b(YandexBannerAdapter adapter) {}
}
