// Stand-in for an internal class of the BidMachine SDK (not served): only the members the bundled fragments use.
package io.bidmachine.media3.exoplayer.video;

public interface VideoRendererEventListener {
    final class EventDispatcher { public io.bidmachine.media3.common.VideoSize lastSize;
    public static void j(EventDispatcher dispatcher, io.bidmachine.media3.common.VideoSize size) { dispatcher.lastSize = size; } }
}
