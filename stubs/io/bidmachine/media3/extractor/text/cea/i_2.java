// Stand-in for an internal class of the BidMachine SDK (not served; its media3 is shaded): only the members the bundled fragments use.
package io.bidmachine.media3.extractor.text.cea;

public class i_2 {
    public void releaseOutputBuffer(h_2 buffer) { }
}
