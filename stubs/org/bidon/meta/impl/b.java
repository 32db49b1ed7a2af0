// Stand-in for an internal class of the Bidon SDK (not served): only the members the bundled fragments use.
package org.bidon.meta.impl;

public class b {
    public final android.content.Context a;
    public final org.bidon.sdk.ads.banner.BannerFormat b;
    public final String e;
    public final String f;
    public b(android.content.Context a, org.bidon.sdk.ads.banner.BannerFormat b, String e, String f) { this.a = a; this.b = b; this.e = e; this.f = f; }
}
