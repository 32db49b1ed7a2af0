// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package links;

public class UrlLink {
    public final String url;
    public final int target;
    public UrlLink(String url, int target) {
        this.url = url;
        this.target = target;
    }
}
