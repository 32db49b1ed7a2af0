// Stand-in for an internal class of the BidMachine SDK (not served; its media3 is shaded): only the members the bundled fragments use.
package io.bidmachine.media3.exoplayer.source;

public final class ProgressiveMediaSource {
    public static final class Factory { public static ProgressiveMediaExtractor a(io.bidmachine.media3.extractor.ExtractorsFactory factory, io.bidmachine.media3.exoplayer.analytics.PlayerId playerId) { return null; } }
}
