// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package core;

public final class Logger2 {
    private Logger2() {}
    public static void warn(String message, Throwable error) {
        android.util.Log.w("Ads", message, error);
    }
}
