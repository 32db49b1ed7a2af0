// Stand-in for an internal class of the Smaato ad SDK (not served): only the members the bundled fragments use.
package com.smaato.sdk.video.vast.vastplayer;

public class a_2 {
    public VastEventTracker a = new VastEventTracker();
    public java.lang.ref.WeakReference<VastVideoPlayer.EventListener> c = new java.lang.ref.WeakReference<>(null);
    public Object l;
    public Object a() { return 0L; }
}
