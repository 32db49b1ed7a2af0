// Stand-in for an internal class of the Bidon SDK (not served): only the members the bundled fragments use.
package org.bidon.sdk.ads.banner;

public class BannerManager {
    public org.bidon.sdk.config.BidonError lastError;
    public BannerView shownOn;
}
