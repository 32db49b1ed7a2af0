// Stand-in for an internal class of an ad SDK (not served): only the members the bundled fragments use.
package net.pubnative.lite.sdk.viewability;

public class ViewabilityManager {
    public android.app.Application application;
    public static void a(ViewabilityManager m, android.app.Application application) { m.application = application; }
}
