// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package core;

import javax.inject.Provider;

public class SingleFactory implements javax.inject.Provider<Object> {
    public final Provider<?> dependency;
    public final int kind;
    public SingleFactory(Provider<?> dependency, int kind) {
        this.dependency = dependency;
        this.kind = kind;
    }
    @Override
    public Object get() {
        return kind == 2 ? new LatLngDto() : new AuthManager();
    }
}
