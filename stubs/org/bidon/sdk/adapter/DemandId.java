// Stand-in for an internal class of the Bidon SDK (not served): only the members the bundled fragments use.
package org.bidon.sdk.adapter;

public class DemandId {
    public final String demandId;
    public DemandId(String demandId) { this.demandId = demandId; }
}
