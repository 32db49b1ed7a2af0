// Stand-in for an internal class of the Moloco SDK (not served): the "seconds left" render state of a countdown.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

public final class d {
    public final int a;

    public d(int secondsLeft) {
        this.a = secondsLeft;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof d && ((d) o).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }

    @Override
    public String toString() {
        return "InProgress(" + a + ")";
    }
}
