// Stand-in for an internal class of the InMobi ad SDK (not served): only the members the bundled fragments use.
package com.inmobi.media;

import java.util.ArrayList;

public class I2 {
    public static void a(ArrayList<String> target) {}
}
