// Stand-in for an internal class of the BidMachine SDK (not served; its media3 is shaded): only the members the bundled fragments use.
package io.bidmachine.iab.utils;

public final class VisibilityTracker {
    public interface Callback { void onVisibilityChanged(boolean isVisible); }
}
