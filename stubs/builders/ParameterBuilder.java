// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package builders;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ParameterBuilder {
    public final Map<String, List<String>> values = new LinkedHashMap<>();
    public void appendAll(String name, Iterable<String> newValues) {
        List<String> list = values.get(name);
        if (list == null) {
            list = new ArrayList<>();
            values.put(name, list);
        }
        for (String value : newValues) {
            list.add(value);
        }
    }
}
