// Stand-in for an internal class of the Smaato ad SDK (not served): only the members the bundled fragments use.
package com.smaato.sdk.video.vast.vastplayer;

public class SkipButtonVisibilityManager {
    public VideoPlayerView completed;
    public void onVideoComplete(VideoPlayerView view) { completed = view; }
}
