// Stand-in for an internal class of the Moloco ad SDK (not served): only the members the bundled fragments use.
package com.moloco.sdk.internal;

public class a_2 {
    public boolean a;
}
