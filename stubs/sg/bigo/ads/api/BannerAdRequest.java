// Stand-in for an internal class of an ad SDK (not served): only the members the bundled fragments use.
package sg.bigo.ads.api;

public class BannerAdRequest {
    public static class Builder { public b_2 build() { return new b_2(); } }
}
