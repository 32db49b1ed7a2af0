// Stand-in for an internal class of the Moloco ad SDK (not served): only the members the bundled fragments use.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

public class i_2 {
    public final int a;
    public final int b;
    public final Object c;
    public i_2(int a, int b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
