// Stand-in for an internal class of an ad SDK (not served): only the members the bundled fragments use.
package com.vungle.ads.internal.persistence;

public class FilePreferences {
    public final java.util.Map<Object, Object> values = new java.util.HashMap<>();
    public static void a(FilePreferences prefs, java.util.HashMap<?, ?> values) { prefs.values.putAll(values); }
}
