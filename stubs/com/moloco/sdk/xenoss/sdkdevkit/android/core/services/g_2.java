// Stand-in for an internal class of the Moloco ad SDK (not served): only the members the bundled fragments use.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

public class g_2 {
    public final float x;
    public final float y;
    public g_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
