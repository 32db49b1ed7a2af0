// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package providers;

public class CachingProvider {
    public final Object factory;
    public final int kind;
    public CachingProvider(Object factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }
}
