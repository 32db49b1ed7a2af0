// Stand-in for an internal class of the Bidon SDK (not served): only the members the bundled fragments use.
package org.bidon.sdk.ads.interstitial;

public class InterstitialImpl {
    public android.app.Activity shownIn;
    public static void a(InterstitialImpl ad, android.app.Activity activity) { ad.shownIn = activity; }
}
