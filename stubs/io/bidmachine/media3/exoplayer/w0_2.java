// Stand-in for an internal class of the BidMachine SDK (not served; its media3 is shaded): only the members the bundled fragments use.
package io.bidmachine.media3.exoplayer;

public interface w0_2 {
    x0_2 create(y0_2 info, long offset);
}
