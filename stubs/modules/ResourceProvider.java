// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package modules;

import java.util.concurrent.Executor;

public class ResourceProvider implements javax.inject.Provider<Object> {
    public final app.render.bridge.ResourceHolder holder;
    public final int kind;
    public ResourceProvider(app.render.bridge.ResourceHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }
    /** Kinds 1 and 2 hand out executors (direct here); kind 0 hands out the holder. */
    @Override
    public Object get() {
        if (kind == 0) {
            return holder;
        }
        Executor direct = Runnable::run;
        return direct;
    }
}
