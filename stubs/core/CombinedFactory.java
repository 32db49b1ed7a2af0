// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package core;

import javax.inject.Provider;

public class CombinedFactory implements javax.inject.Provider<Object> {
    public final Provider<?> first;
    public final Provider<?> second;
    public final Object third;
    public final int kind;
    public CombinedFactory(Provider<?> first, Provider<?> second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
    @Override
    public Object get() {
        return kind == 1 ? new AppDatabase() : new ShopManager();
    }
}
