// Stand-in for an internal class of the Bidon SDK (not served): only the members the bundled fragments use.
package org.bidon.bidmachine.impl;

public class c {
    public final Source b;
    public io.bidmachine.banner.BannerRequest d;
    public io.bidmachine.banner.BannerView e;
    public final java.util.List<org.bidon.sdk.adapter.AdEvent> events = new java.util.ArrayList<>();
    public c(org.bidon.sdk.adapter.DemandId demandId) { this.b = new Source(demandId); }
    public static final class Source { public final org.bidon.sdk.adapter.DemandId demandId; Source(org.bidon.sdk.adapter.DemandId demandId) { this.demandId = demandId; } }
    public void emitEvent(org.bidon.sdk.adapter.AdEvent event) { events.add(event); }
}
