// Stand-in for an internal class of the BidMachine SDK (not served; its media3 is shaded): only the members the bundled fragments use.
package io.bidmachine.media3.exoplayer.mediacodec;

public final class MediaCodecUtil {
    public static int b(io.bidmachine.media3.common.Format format, MediaCodecInfo info) { return 0; }
}
