// Stand-in for an internal class of the BidMachine SDK (not served; its media3 is shaded): only the members the bundled fragments use.
package io.bidmachine.media3.common.util;

public final class ListenerSet {
    public interface Event<T> { void invoke(T listener); }
    public interface IterationFinishedEvent<T> { void invoke(T listener, io.bidmachine.media3.common.FlagSet flags); }
}
