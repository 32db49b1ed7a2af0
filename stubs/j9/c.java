// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package j9;

public class c implements javax.inject.Provider<Object> {
    public final Object module;
    public final int kind;
    public c(Object module, int kind) {
        this.module = module;
        this.kind = kind;
    }
    /** Kind 2 hands out the application the batch module holds; the other kinds hand out their module. */
    @Override
    public Object get() {
        return kind == 2 ? ((batch.BatchSize) module).application : module;
    }
}
