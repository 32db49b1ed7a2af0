// Stand-in for an internal class of the BidMachine SDK (not served): only the members the bundled fragments use.
package io.bidmachine;

public class PriceFloorParams {
    public final java.util.List<Double> floors = new java.util.ArrayList<>();
    public PriceFloorParams addPriceFloor(double price) { floors.add(price); return this; }
}
