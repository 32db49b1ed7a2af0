// Stand-in for an internal class of the Bidon SDK (not served): only the members the bundled fragments use.
package org.bidon.sdk.stats.models;

public enum BidType {
    CPM, RTB
}
