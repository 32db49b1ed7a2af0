// Stand-in for an internal class of the BidMachine SDK (not served; its media3 is shaded): only the members the bundled fragments use.
package io.bidmachine.media3.exoplayer;

public final class i0 {
    public static void k(io.bidmachine.media3.common.TrackSelectionParameters parameters, io.bidmachine.media3.common.Player.Listener listener) { }
    public static void m(io.bidmachine.media3.common.AudioAttributes attributes, io.bidmachine.media3.common.Player.Listener listener) { }
}
