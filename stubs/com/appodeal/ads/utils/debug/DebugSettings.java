// Stand-in for the Appodeal SDK: debug option values, read from the system properties
// "appodeal.debug.<OPTION>".
package com.appodeal.ads.utils.debug;

public final class DebugSettings {
    public static String get(DebugOption option) {
        return System.getProperty("appodeal.debug." + option.name());
    }
}
