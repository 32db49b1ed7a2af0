// Stand-in for an internal class of the Moloco ad SDK (not served): only the members the bundled fragments use.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion;

public class g_2 {
    public Tracker j;
    public Object i;
    public Object state;
    public void c(Object newState) {
        this.state = newState;
    }
    public static class Tracker {
        public void h(Object event) {}
    }
}
