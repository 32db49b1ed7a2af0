// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package modules;

import javax.inject.Provider;

public class UserFactory implements javax.inject.Provider<Object> {
    public final DataModule module;
    public final Provider<?> dependency;
    public final int kind;
    public UserFactory(DataModule module, Provider<?> dependency, int kind) {
        this.module = module;
        this.dependency = dependency;
        this.kind = kind;
    }
    @Override
    public Object get() {
        return kind == 1 ? new core.RewardManager() : dependency.get();
    }
}
