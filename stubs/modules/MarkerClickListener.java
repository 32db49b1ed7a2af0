// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package modules;

public class MarkerClickListener implements javax.inject.Provider<Object> {
    public final StorageModule module;
    public final int kind;
    public MarkerClickListener(StorageModule module, int kind) {
        this.module = module;
        this.kind = kind;
    }
    @Override
    public Object get() {
        return module;
    }
}
