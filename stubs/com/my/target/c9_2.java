// Stand-in for an internal class of the myTarget ad SDK (not served): only the members the bundled fragments call.
package com.my.target;

import android.view.View;

public class c9_2 {
    public void a(View v) {}
    public void b(View v) {}
    public void c(View v) {}
}
