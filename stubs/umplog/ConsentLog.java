// Stand-in for the Appodeal consent log (renamed by the bundler; not served): writes to logcat.
package umplog;

import android.util.Log;

public final class ConsentLog {
    private ConsentLog() {}

    public static void log(String message, Throwable error) {
        Log.d("ConsentManager", message, error);
    }
}
