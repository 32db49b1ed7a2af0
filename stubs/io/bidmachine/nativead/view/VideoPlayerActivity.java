// Stand-in for an internal class of the BidMachine SDK (not served; its media3 is shaded): only the members the bundled fragments use.
package io.bidmachine.nativead.view;

public class VideoPlayerActivity {
    public static Object createLazyValue(VideoPlayerActivity activity) { return activity; }
}
