// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package vastview;

public class HelperAction implements com.smaato.sdk.core.util.fi.Consumer {
    public final Object helper;
    public final int kind;
    public HelperAction(Object helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }
    @Override
    public void accept(Object value) {}
}
