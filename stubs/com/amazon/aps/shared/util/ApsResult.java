// Stand-in for Amazon APS's ApsResult (the APS SDK is not in the build).
package com.amazon.aps.shared.util;

public class ApsResult {
    public final boolean success;

    public ApsResult(boolean success) {
        this.success = success;
    }
}
