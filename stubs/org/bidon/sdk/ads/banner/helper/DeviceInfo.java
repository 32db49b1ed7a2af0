// Stand-in for an internal class of the Bidon SDK (not served): only the members the bundled fragments use.
package org.bidon.sdk.ads.banner.helper;

public final class DeviceInfo {
    public static boolean tablet;
    public static boolean isTablet() { return tablet; }
}
