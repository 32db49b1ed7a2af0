// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package core;

import javax.inject.Provider;

public class ProviderFactory implements javax.inject.Provider<Object> {
    public final Object module;
    public final Object dependency;
    public final int kind;
    public ProviderFactory(Object module, Provider<?> dependency, int kind) {
        this.module = module;
        this.dependency = dependency;
        this.kind = kind;
    }
    public ProviderFactory(Provider<?> dependency, Object helper) {
        this.module = helper;
        this.dependency = dependency;
        this.kind = 0;
    }
    @Override
    public Object get() {
        switch (kind) {
            case 3:
                return new storage.LocalStore();
            case 2:
                return new data.Repository();
            case 1:
                return new GuessButtonClickListener();
            default:
                return new OrderManager();
        }
    }
}
