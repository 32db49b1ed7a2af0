// Stand-in for an internal class of the Bidon SDK (not served): only the members the bundled fragments use.
package org.bidon.bidmachine.impl;

public class b implements io.bidmachine.banner.BannerListener {
    public final c owner;
    public final org.bidon.sdk.stats.models.BidType bidType;
    public b(c owner, org.bidon.sdk.stats.models.BidType bidType) { this.owner = owner; this.bidType = bidType; }
}
