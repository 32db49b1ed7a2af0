// Stand-in for an internal class of the myTarget ad SDK (not served): only the members the bundled fragments call.
package com.my.target;

import android.view.View;

public class q7_2 {
    public void a(View v) {}
    public void b(View v) {}
    public void c(View v) {}
    public void d(View v) {}
    public void e(View v) {}
    public void b(boolean value) {}
    public void c(boolean value) {}
}
