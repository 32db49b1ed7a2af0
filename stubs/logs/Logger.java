// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package logs;

public final class Logger {
    private Logger() {}
    public static void log(String format, Object arg) {
        android.util.Log.w("Ignite", String.format(format, arg));
    }
}
