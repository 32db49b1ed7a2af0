// Stand-in for an internal class of the BidMachine ad SDK (not served): only the members the bundled fragments use.
package io.bidmachine.models;

import java.util.Map;

public class AuctionResult {
    public final Map<String, Object> networkParams;
    public final double price;
    public final String demandSource;
    public AuctionResult(Map<String, Object> networkParams, double price, String demandSource) {
        this.networkParams = networkParams;
        this.price = price;
        this.demandSource = demandSource;
    }
    public Map<String, Object> getNetworkParams() {
        return networkParams;
    }
    public double getPrice() {
        return price;
    }
    public String getDemandSource() {
        return demandSource;
    }
}
