// Stand-in for an internal class of the Moloco ad SDK (not served): only the members the bundled fragments use.
package com.moloco.sdk.internal;

public class h_2 {
    public BannerSettings a;
    public static class BannerSettings {
        public boolean verifyBannerVisible;
    }
}
