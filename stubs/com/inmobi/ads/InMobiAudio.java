// Stand-in for an internal class of the InMobi ad SDK (not served): only the members the bundled fragments use.
package com.inmobi.ads;

public class InMobiAudio {
    public static void a(InMobiAudio audio) {}
}
