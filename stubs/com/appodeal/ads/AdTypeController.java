// Stand-in for the Appodeal SDK: the controller of one ad type and its settings.
package com.appodeal.ads;

public final class AdTypeController {
    public final Settings settings = new Settings();

    public static final class Settings {
        public boolean requiresRefresh;
    }
}
