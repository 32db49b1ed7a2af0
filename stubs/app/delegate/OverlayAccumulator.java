// Stand-in for a renamed Firestore internal: collects decoded overlays of a batch until flushed.
package app.delegate;

import java.util.ArrayList;
import java.util.List;

public class OverlayAccumulator {
    public final List<Runnable> pending = new ArrayList<>();

    public void flush() {
        for (Runnable task : pending) {
            task.run();
        }
        pending.clear();
    }
}
