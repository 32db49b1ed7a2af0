// Stand-in for Amazon APS's ApsInitializationListener (the APS SDK is not in the build).
package com.amazon.aps.ads.listeners;

import com.amazon.aps.shared.util.ApsResult;

public interface ApsInitializationListener {
    void onStatusChanged(ApsResult result);
}
