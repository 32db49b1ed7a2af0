// Stand-in for an internal class of the BidMachine SDK (not served): only the members the bundled fragments use.
package io.bidmachine.media3.ui;

public class PlayerView {
    public android.graphics.Bitmap artwork;
    public static void a(PlayerView view, android.graphics.Bitmap bitmap) { view.artwork = bitmap; }
}
