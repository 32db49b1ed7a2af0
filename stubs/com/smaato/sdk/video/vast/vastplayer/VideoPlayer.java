// Stand-in for an internal class of the Smaato ad SDK (not served): only the members the bundled fragments use.
package com.smaato.sdk.video.vast.vastplayer;

public interface VideoPlayer {
    long getDuration();
    float getCurrentVolume();
    interface OnVolumeChangeListener { void onVolumeChanged(float volume); }
}
