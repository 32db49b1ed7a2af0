// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package links;

public class LinkOpened {
    public final String via;
    public LinkOpened(String via) {
        this.via = via;
    }
}
