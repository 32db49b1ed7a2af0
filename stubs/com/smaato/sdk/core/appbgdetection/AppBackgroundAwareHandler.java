// Stand-in for an internal class of the Smaato ad SDK (not served): only the members the bundled fragments use.
package com.smaato.sdk.core.appbgdetection;

public class AppBackgroundAwareHandler {
    public static void c(AppBackgroundAwareHandler handler) {}
}
