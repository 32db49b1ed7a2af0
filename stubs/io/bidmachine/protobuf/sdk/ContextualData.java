// Stand-in for an internal class of the BidMachine SDK (not served; its media3 is shaded): only the members the bundled fragments use.
package io.bidmachine.protobuf.sdk;

public final class ContextualData {
    public static final class Builder { }
}
