// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package modules;

import javax.inject.Provider;

public class CountdownTimer implements javax.inject.Provider<Object> {
    public final network.NetworkConfig config;
    public final Provider<?> application;
    public final int kind;
    public CountdownTimer(network.NetworkConfig config, Provider<?> application, int kind) {
        this.config = config;
        this.application = application;
        this.kind = kind;
    }
    @Override
    public Object get() {
        return config;
    }
}
