// Stand-in for an internal class of the Appodeal SDK (not served): only the members the bundled fragments use.
package com.appodeal.ads.utils;

public class g_2 {
    public final long value;
    public g_2(long value) {
        this.value = value;
    }
    public int a(g_2 other) {
        return Long.compare(value, other.value);
    }
}
