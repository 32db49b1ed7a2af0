// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package impression;

public class ShowController {
    public ShowCallback callback;
    public Environment environment;
    public AssetChecker assetChecker;
    public AssetDownloader assetDownloader;
    public AdType adType;
    public void reportShowFailure(AppRequest request, v1.ErrorCategory category) {}
    public void reportImpressionError(AppRequest request, v1.ErrorCategory category) {}
    public void track(TrackingEvent event) {}
    public void render(AppRequest request) {}
}
