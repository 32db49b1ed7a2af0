// Stand-in for an internal class of the InMobi ad SDK (not served): only the members the bundled fragments use.
package com.inmobi.media;

import org.json.JSONObject;

public class aa_2 {
    public static void b(JSONObject target) {}
}
