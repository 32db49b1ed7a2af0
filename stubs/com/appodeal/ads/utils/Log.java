// Stand-in for the Appodeal ads SDK (not served): the log level holder of setLogLevel.
package com.appodeal.ads.utils;

public final class Log {
    public enum LogLevel { none, debug, verbose }

    private Log() {
    }

    public static void log(Throwable error) {
        android.util.Log.w("Appodeal", error);
    }
}
