// Stand-in for an internal class of the Smaato ad SDK (not served): only the members the bundled fragments use.
package com.smaato.sdk.video.vast.vastplayer.system;

public class SystemMediaPlayer {
    public com.smaato.sdk.video.vast.vastplayer.VideoPlayer.OnVolumeChangeListener volumeListener;
    public static void d(SystemMediaPlayer player, com.smaato.sdk.video.vast.vastplayer.VideoPlayer.OnVolumeChangeListener listener) { player.volumeListener = listener; }
}
