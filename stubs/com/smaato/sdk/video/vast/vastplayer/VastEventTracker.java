// Stand-in for an internal class of the Smaato ad SDK (not served): only the members the bundled fragments use.
package com.smaato.sdk.video.vast.vastplayer;

public class VastEventTracker {
    public final java.util.List<com.smaato.sdk.video.vast.model.VastEvent> triggered = new java.util.ArrayList<>();
    public void triggerEventByName(com.smaato.sdk.video.vast.model.VastEvent event, Object position) { triggered.add(event); }
}
