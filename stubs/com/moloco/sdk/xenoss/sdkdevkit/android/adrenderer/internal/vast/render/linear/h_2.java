// Stand-in for an internal class of the Moloco ad SDK (not served): only the members the bundled fragments use.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear;

import java.util.HashSet;
import java.util.Set;

public class h_2 {
    public final Owner w = new Owner();
    public void a(com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d button) {}
    public static class Owner {
        public final Buttons j = new Buttons();
    }
    public static class Buttons {
        public final Set<Object> b = new HashSet<>();
    }
}
