// Stand-in for a renamed Firestore internal (Logger): debug lines through android.util.Log.
package app.logging;

import android.util.Log;

public final class Logger2 {
    private Logger2() {
    }

    public static void debug(String tag, String format, int count, Object... args) {
        if (Log.isLoggable("Firestore", Log.DEBUG)) {
            Log.d("Firestore", tag + ": " + String.format(format, args));
        }
    }
}
