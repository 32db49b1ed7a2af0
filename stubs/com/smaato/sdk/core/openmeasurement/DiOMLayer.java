// Stand-in for an internal class of the Smaato ad SDK (not served): only the members the bundled fragments use.
package com.smaato.sdk.core.openmeasurement;

public final class DiOMLayer {
    public static void a(com.smaato.sdk.core.di.DiRegistry registry, ViewabilityPlugin plugin) {}
}
