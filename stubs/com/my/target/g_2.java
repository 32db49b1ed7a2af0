// Stand-in for an internal class of the myTarget ad SDK (not served): only the members the bundled fragments call.
package com.my.target;

import android.view.View;

public class g_2 {
    public static class a_2 {
        public void a(int index, View v) {}
    }
}
