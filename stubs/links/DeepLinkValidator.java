// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package links;

public class DeepLinkValidator {
    public boolean isValid(String url) {
        return url != null && !url.startsWith("http://") && !url.startsWith("https://") && url.contains("://");
    }
}
