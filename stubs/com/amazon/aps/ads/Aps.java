// Stand-in for Amazon APS's Aps entry point (the APS SDK is not in the build): reports the end of
// its start to the listener.
package com.amazon.aps.ads;

import com.amazon.aps.ads.listeners.ApsInitializationListener;
import com.amazon.aps.shared.util.ApsResult;
import com.amazon.device.ads.AdRegistration;

public final class Aps {
    private Aps() {
    }

    public static void a(ApsInitializationListener listener, ApsResult result, AdRegistration registration) {
        if (listener != null) {
            listener.onStatusChanged(result);
        }
    }
}
