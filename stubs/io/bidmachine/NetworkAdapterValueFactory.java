// Stand-in for an internal class of the BidMachine SDK (not served; its media3 is shaded): only the members the bundled fragments use.
package io.bidmachine;

public final class NetworkAdapterValueFactory {
    public static Object create(NetworkAdapter adapter) { return adapter.value; }
}
