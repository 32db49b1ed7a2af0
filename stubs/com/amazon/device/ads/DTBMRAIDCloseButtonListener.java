// Stand-in for Amazon's DTBMRAIDCloseButtonListener (the APS SDK is not in the build).
package com.amazon.device.ads;

public interface DTBMRAIDCloseButtonListener {
    void useCustomButtonUpdated();
}
