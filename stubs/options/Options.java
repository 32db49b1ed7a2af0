// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package options;

public class Options {
    public final int a;
    public final int b;
    public Options(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
