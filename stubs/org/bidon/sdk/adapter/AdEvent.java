// Stand-in for an internal class of the Bidon SDK (not served): only the members the bundled fragments use.
package org.bidon.sdk.adapter;

public class AdEvent {
    public static class LoadFailed extends AdEvent { public final org.bidon.sdk.config.BidonError cause;
    public LoadFailed(org.bidon.sdk.config.BidonError cause) { this.cause = cause; } }
}
