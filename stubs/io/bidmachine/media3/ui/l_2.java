// Stand-in for an internal class of the BidMachine SDK's media3 UI fork (not served): only the members the bundled fragments call.
package io.bidmachine.media3.ui;

import android.view.View;

public class l_2 {
    public static void e(l_2 owner, int index, View v) {}
}
