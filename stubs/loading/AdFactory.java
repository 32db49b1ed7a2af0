// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package loading;

public class AdFactory {
    public final Object factory;
    public final core.AdType type;
    public final Object request;
    public Object holder;
    public AdFactory(Object factory, core.AdType type, Object request) {
        this.factory = factory;
        this.type = type;
        this.request = request;
    }
    public Object create() {
        return type == core.AdType.BANNER ? new core.BannerAd() : new core.InterstitialAd();
    }
}
