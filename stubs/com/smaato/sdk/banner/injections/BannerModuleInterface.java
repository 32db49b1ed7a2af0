// Stand-in for an internal class of the Smaato ad SDK (not served): only the members the bundled fragments use.
package com.smaato.sdk.banner.injections;

public class BannerModuleInterface {
    public static void b(BannerModuleInterface module, com.smaato.sdk.core.di.DiRegistry registry) {}
}
