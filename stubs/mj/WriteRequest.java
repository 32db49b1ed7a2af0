// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package mj;

import android.view.View;
import java.util.Set;
import java.util.WeakHashMap;

public class WriteRequest {
    public final WeakHashMap<View, Set<uj.ViewAction>> viewSubscriptions = new WeakHashMap<>();
    public final java.util.List<uj.ViewAction> unsubscribed = new java.util.ArrayList<>();
    public void unsubscribe(uj.ViewAction action) {
        unsubscribed.add(action);
    }
}
