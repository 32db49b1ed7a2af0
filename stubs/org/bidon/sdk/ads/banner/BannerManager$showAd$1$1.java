// Stand-in for an internal class of the Bidon SDK (not served): only the members the bundled fragments use.
package org.bidon.sdk.ads.banner;

public final class BannerManager$showAd$1$1 {
    public static void b(BannerManager manager, org.bidon.sdk.config.BidonError error) { manager.lastError = error; }
}
