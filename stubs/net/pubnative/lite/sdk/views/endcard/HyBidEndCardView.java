// Stand-in for an internal class of an ad SDK (not served): only the members the bundled fragments use.
package net.pubnative.lite.sdk.views.endcard;

public class HyBidEndCardView {
    public net.pubnative.lite.sdk.vpaid.CloseButtonListener closeListener;
    public static void b(HyBidEndCardView view, net.pubnative.lite.sdk.vpaid.CloseButtonListener listener) { view.closeListener = listener; }
}
