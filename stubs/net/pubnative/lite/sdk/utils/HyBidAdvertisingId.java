// Stand-in for an internal class of an ad SDK (not served): only the members the bundled fragments use.
package net.pubnative.lite.sdk.utils;

public class HyBidAdvertisingId {
    public interface Listener { void onHyBidAdvertisingIdFinish(String advertisingId, Boolean limitTracking); }
    public String id;
    public static void b(HyBidAdvertisingId target, Listener listener) { listener.onHyBidAdvertisingIdFinish(target.id, Boolean.FALSE); }
}
