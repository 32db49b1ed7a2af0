// Stand-in for an internal class of the myTarget ad SDK (not served): only the members the bundled fragments call.
package com.my.target;

import android.view.View;

public class c8_2 {
    public static void a(c8_2 target, View v) {}
    public static void b(c8_2 target, View v) {}
}
