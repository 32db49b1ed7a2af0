// Stand-in for an internal class of the Smaato ad SDK (not served): only the members the bundled fragments use.
package com.smaato.sdk.video.vast.vastplayer;

public class d {
    public final VideoPlayer a;
    public java.lang.ref.WeakReference<VideoPlayerView> g = new java.lang.ref.WeakReference<>(null);
    public Object i;
    public Object e;
    public d(VideoPlayer player) { this.a = player; }
}
