// Stand-in for an internal class of the BidMachine SDK (not served): only the members the bundled fragments use.
package io.bidmachine.banner;

public class BannerView extends android.widget.FrameLayout {
    public BannerView(android.content.Context context) { super(context); }
}
