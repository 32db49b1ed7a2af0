// Stand-in for an internal class of the Bidon SDK (not served): only the members the bundled fragments use.
package org.bidon.meta.impl;

public class c implements com.facebook.ads.AdListener {
    public final d payload;
    public final b params;
    public c(d payload, b params) { this.payload = payload; this.params = params; }
    @Override public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) { }
    @Override public void onAdLoaded(com.facebook.ads.Ad ad) { }
    @Override public void onAdClicked(com.facebook.ads.Ad ad) { }
    @Override public void onLoggingImpression(com.facebook.ads.Ad ad) { }
}
