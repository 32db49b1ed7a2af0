// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package impression;

public class AssetDownloadCallback {
    public final ShowController controller;
    public final AppRequest request;
    public AssetDownloadCallback(ShowController controller, AppRequest request) {
        this.controller = controller;
        this.request = request;
    }
}
