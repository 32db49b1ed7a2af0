// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package http;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class QueryParameters {
    private final Map<String, List<String>> values = new LinkedHashMap<>();
    public QueryParameters(Map<String, List<String>> values) {
        this.values.putAll(values);
    }
    public Set<String> names() {
        return values.keySet();
    }
    public List<String> getAll(String name) {
        return values.get(name);
    }
}
