// Stand-in for an internal class of an ad SDK (not served): only the members the bundled fragments use.
package net.pubnative.lite.sdk.vpaid;

public interface CloseButtonListener {
}
