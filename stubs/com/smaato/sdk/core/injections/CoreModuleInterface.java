// Stand-in for an internal class of the Smaato ad SDK (not served): only the members the bundled fragments use.
package com.smaato.sdk.core.injections;

public class CoreModuleInterface {
    public static void w(CoreModuleInterface module, com.smaato.sdk.core.di.DiRegistry registry) {}
}
