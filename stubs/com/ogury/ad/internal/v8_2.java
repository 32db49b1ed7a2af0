// Stand-in for an internal class of an ad SDK (not served): only the members the bundled fragments use.
package com.ogury.ad.internal;

public class v8_2 {
    public Object callback;
    public static void a(v8_2 target, Object callback) { target.callback = callback; }
}
