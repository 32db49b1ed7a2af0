// Stand-in for an internal class of the Bidon SDK (not served): only the members the bundled fragments use.
package org.bidon.sdk.ads.rewarded;

public class RewardedImpl {
    public android.app.Activity shownIn;
    public static void f(RewardedImpl ad, android.app.Activity activity) { ad.shownIn = activity; }
}
