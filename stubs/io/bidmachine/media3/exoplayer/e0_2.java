// Stand-in for an internal class of the BidMachine SDK (not served; its media3 is shaded): only the members the bundled fragments use.
package io.bidmachine.media3.exoplayer;

public class e0_2 {
    public static void d(io.bidmachine.media3.common.DeviceInfo info, io.bidmachine.media3.common.Player.Listener listener) { }
    public static void c(io.bidmachine.media3.common.text.CueGroup cues, io.bidmachine.media3.common.Player.Listener listener) { }
    public static void h(e0_2 player, io.bidmachine.media3.common.Player.Listener listener) { }
    public static void f(io.bidmachine.media3.common.Metadata metadata, io.bidmachine.media3.common.Player.Listener listener) { }
    public static void e(io.bidmachine.media3.common.VideoSize size, io.bidmachine.media3.common.Player.Listener listener) { }
    public static void g(java.util.List<?> list, io.bidmachine.media3.common.Player.Listener listener) { }
}
