// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package core;

public class AdState {
    public final BannerState banner;
    public final InterstitialState interstitial;
    public AdState(BannerState banner, InterstitialState interstitial) {
        this.banner = banner;
        this.interstitial = interstitial;
    }
}
