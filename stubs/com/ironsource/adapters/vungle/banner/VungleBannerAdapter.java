// Stand-in for an internal class of the IronSource mediation adapters (not served): only the members the bundled fragments use.
package com.ironsource.adapters.vungle.banner;

import com.vungle.ads.VungleBannerView;

public class VungleBannerAdapter {
    public static void b(VungleBannerView view) {}
}
