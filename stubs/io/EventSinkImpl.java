// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package io;

import java.util.ArrayList;
import java.util.List;

public class EventSinkImpl {
    public final List<Object> emitted = new ArrayList<>();
    public void emit(Object event) {
        emitted.add(event);
    }
}
