// Stand-in for an internal class of the Moloco ad SDK (not served): only the members the bundled fragments use.
package com.moloco.sdk.internal.ortb.model;

public class f_2 {
    public Holder d;
    public Object c;
    public static class Holder {
        public Object c;
    }
}
