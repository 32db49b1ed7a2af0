// Stand-in for a renamed Crashlytics internal: holds the native crash component once available.
package app.callbacks;

import java.util.concurrent.atomic.AtomicReference;

public class NativeCrashHolder {
    public final AtomicReference<EntryStore> component = new AtomicReference<>();
}
