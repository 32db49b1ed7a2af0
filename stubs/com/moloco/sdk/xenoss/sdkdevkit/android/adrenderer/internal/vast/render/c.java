// Stand-in for an internal class of the Moloco SDK (not served): the "countdown finished" render state.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

public final class c {
    public static final c a = new c();

    private c() {}

    @Override
    public String toString() {
        return "Done";
    }
}
