// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package modules;

public class LifecycleModule implements javax.inject.Provider<Object> {
    public final rg.e owner;
    public final int kind;
    public LifecycleModule(rg.e owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
    @Override
    public Object get() {
        return kind == 0 ? new data.Repository() : new core.MatchManager();
    }
}
