// Stand-in for an internal class of the Bidon SDK (not served): only the members the bundled fragments use.
package org.bidon.sdk.config;

public class BidonError extends Exception {
    public BidonError(String message) { super(message); }
    public static class IncorrectAdUnit extends BidonError { public final org.bidon.sdk.adapter.DemandId demandId;
    public IncorrectAdUnit(org.bidon.sdk.adapter.DemandId demandId, String message) { super(message); this.demandId = demandId; } }
}
