// Stand-in for an internal class of the myTarget ad SDK (not served): only the members the bundled fragments call.
package com.my.target;

import android.view.View;

public class v4_2 {
    public void a(k4_2 item, View v) {}
    public void b(k4_2 item, View v) {}
}
