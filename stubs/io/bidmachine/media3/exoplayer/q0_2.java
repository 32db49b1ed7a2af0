// Stand-in for an internal class of the BidMachine SDK (not served; its media3 is shaded): only the members the bundled fragments use.
package io.bidmachine.media3.exoplayer;

public class q0_2 {
    public static x0_2 b(q0_2 owner, y0_2 info, long offset) { return new x0_2(); }
}
