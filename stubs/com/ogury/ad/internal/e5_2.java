// Stand-in for an internal class of an ad SDK (not served): only the members the bundled fragments use.
package com.ogury.ad.internal;

public class e5_2 {
    public String value;
    public static void a(String value, e5_2 target) { target.value = value; }
}
