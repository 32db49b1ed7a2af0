// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package callbacks;

public class DefaultCallbacks {
    public final int kind;
    public DefaultCallbacks(int kind) {
        this.kind = kind;
    }
}
