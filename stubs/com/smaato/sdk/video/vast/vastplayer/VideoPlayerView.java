// Stand-in for an internal class of the Smaato ad SDK (not served): only the members the bundled fragments use.
package com.smaato.sdk.video.vast.vastplayer;

public class VideoPlayerView {
    public d presenter;
    public boolean muted;
    public float skipButtonSize;
    public void setVideoPlayerPresenter(d presenter) { this.presenter = presenter; }
    public void changeMuteIcon(boolean muted) { this.muted = muted; }
    public void setSkipButtonSize(float size) { this.skipButtonSize = size; }
}
