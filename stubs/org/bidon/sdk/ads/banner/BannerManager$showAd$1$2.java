// Stand-in for an internal class of the Bidon SDK (not served): only the members the bundled fragments use.
package org.bidon.sdk.ads.banner;

public final class BannerManager$showAd$1$2 {
    public static void a(BannerView view, BannerManager manager) { manager.shownOn = view; }
}
