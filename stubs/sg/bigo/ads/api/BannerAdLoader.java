// Stand-in for an internal class of an ad SDK (not served): only the members the bundled fragments use.
package sg.bigo.ads.api;

public class BannerAdLoader {
    public b_2 requested;
    public void loadAd(b_2 request) { requested = request; }
}
