// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package app.bridge2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdEventForwarder {
    public final Map<String, List<String>> values = new LinkedHashMap<>();
    public void addValues(String name, List<String> newValues) {
        values.put(name, newValues);
    }
}
