// Stand-in for an internal class of the Appodeal SDK (not served): only the members the bundled fragments use.
package com.appodeal.ads;

public class u5_2 {
    public final boolean a;
    public final String b;
    public u5_2(boolean hasGetPropertyFeature, String version) {
        this.a = hasGetPropertyFeature;
        this.b = version;
    }
}
