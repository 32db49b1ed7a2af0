// Stand-in for an internal class of the BidMachine SDK (not served): only the members the bundled fragments use.
package io.bidmachine.rendering.ad.fullscreen;

public class FullScreenAd {
    public io.bidmachine.rendering.model.PrivacySheetParams privacySheet;
    public static void l(FullScreenAd ad, io.bidmachine.rendering.model.PrivacySheetParams params) { ad.privacySheet = params; }
}
