// Stand-in for Amazon's AdRegistration (the APS SDK is not in the build).
package com.amazon.device.ads;

public final class AdRegistration {
}
