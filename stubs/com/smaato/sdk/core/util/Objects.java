// Stand-in for an internal class of the Smaato ad SDK (not served): only the members the bundled fragments use.
package com.smaato.sdk.core.util;

public final class Objects {
    private Objects() {}
    public static void onNotNull(Object value, com.smaato.sdk.core.util.fi.Consumer consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }
}
