// Stand-in for an internal class of the InMobi ad SDK (not served): only the members the bundled fragments use.
package com.inmobi.media;

public class c0_2 {
    public static void a(c0_2 target) {}
}
