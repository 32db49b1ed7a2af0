// Stand-in for an internal class of the Moloco ad SDK (not served): only the members the bundled fragments use.
package com.moloco.sdk.internal.publisher;

public class d0_2 {
    public final Object a;
    public d0_2(Object a) {
        this.a = a;
    }
}
