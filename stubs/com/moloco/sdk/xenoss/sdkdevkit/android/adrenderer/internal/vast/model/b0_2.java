// Stand-in for an internal class of the Moloco SDK (not served): a VAST tracking entry; b holds its value.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model;

public class b0_2 {
    public final Object b;

    public b0_2(Object b) {
        this.b = b;
    }
}
