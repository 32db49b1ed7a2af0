// Stand-in for an internal class of the BidMachine SDK (not served; its media3 is shaded): only the members the bundled fragments use.
package io.bidmachine.media3.extractor.text;

public class SubtitleExtractor {
    public static void a(SubtitleExtractor extractor, CuesWithTiming cues) { }
}
