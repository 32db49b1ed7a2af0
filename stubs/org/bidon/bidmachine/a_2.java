// Stand-in for an internal class of the Bidon SDK (not served): only the members the bundled fragments use.
package org.bidon.bidmachine;

public class a_2 {
    public final double a;
    public final Bid b;
    public final android.app.Activity c;
    public final org.bidon.sdk.ads.banner.BannerFormat d;
    public final long e;
    public final Object f;
    public final String g;
    public a_2(double a, Bid b, android.app.Activity c, org.bidon.sdk.ads.banner.BannerFormat d, long e, Object f, String g) { this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; this.f = f; this.g = g; }
    public static class Bid { public final org.bidon.sdk.stats.models.BidType bidType;
    public Bid(org.bidon.sdk.stats.models.BidType bidType) { this.bidType = bidType; } }
}
