// Stand-in for an internal class of the Smaato ad SDK (not served): only the members the bundled fragments use.
package com.smaato.sdk.video.vast.vastplayer;

public final class VastVideoPlayer {
    public interface EventListener { void onStart(float duration, float volume); }
    public interface TouchListener { void onTouch(float x, float y); }
    public interface ProgressListener { void onProgress(float duration, float volume); }
}
