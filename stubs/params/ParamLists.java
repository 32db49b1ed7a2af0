// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package params;

import android.util.Pair;
import java.util.List;

public final class ParamLists {
    private ParamLists() {}
    public static void addPair(String key, Object value, List<Pair<String, Object>> list) {
        list.add(new Pair<>(key, value));
    }
}
