// Stand-in for an internal class of the BidMachine SDK (not served; its media3 is shaded): only the members the bundled fragments use.
package io.bidmachine.iab.mraid;

public class MraidWebView {
    public boolean visible;
    public static void handleVisibilityChanged(MraidWebView view, boolean visible) { view.visible = visible; }
}
