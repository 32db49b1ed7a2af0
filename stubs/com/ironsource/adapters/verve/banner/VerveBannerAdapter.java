// Stand-in for an internal class of the IronSource mediation adapters (not served): only the members the bundled fragments use.
package com.ironsource.adapters.verve.banner;

public class VerveBannerAdapter {
    public static void a(VerveBannerAdapter adapter) {}
}
