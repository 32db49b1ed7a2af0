// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package app;

import java.util.HashMap;
import java.util.Map;

public class AppInstance {
    private static AppInstance instance;
    private final Map<Class<?>, Object> components = new HashMap<>();
    public static synchronized AppInstance getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default app is not initialized");
        }
        return instance;
    }
    public static synchronized AppInstance initialize(Map<Class<?>, Object> components) {
        instance = new AppInstance();
        instance.components.putAll(components);
        return instance;
    }
    public Object get(Class<?> type) {
        return components.get(type);
    }
}
