// Stand-in for an internal class of the Appodeal SDK (not served): only the members the bundled fragments use.
package com.appodeal.ads.utils.reflection;

public class a_2 {
    public final int kind;
    public a_2(int kind) {
        this.kind = kind;
    }
}
