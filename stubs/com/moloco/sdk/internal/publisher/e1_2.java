// Stand-in for an internal class of the Moloco ad SDK (not served): only the members the bundled fragments use.
package com.moloco.sdk.internal.publisher;

public class e1_2 {
    public void a() {}
}
