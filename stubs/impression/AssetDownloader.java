// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package impression;

public class AssetDownloader {
    public void download(String url, String fileName, boolean overwrite, AssetDownloadCallback callback) {}
}
