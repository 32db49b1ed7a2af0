// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package http;

import java.util.List;
import java.util.Map;

public class ParameterMapImpl implements ParameterMap {
    public final Map<String, List<String>> values;
    public ParameterMapImpl(Map<String, List<String>> values) {
        this.values = values;
    }
}
