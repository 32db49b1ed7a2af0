// Stand-in for internals of the Smaato ad SDK (not served): only the members the bundled fragments use.
package playback;

public final class VolumeProgressAction implements com.smaato.sdk.core.util.fi.Consumer {
    private final com.smaato.sdk.video.vast.vastplayer.a_2 model;
    private final float duration;
    private final float volume;
    public VolumeProgressAction(com.smaato.sdk.video.vast.vastplayer.a_2 model, float duration, float volume) { this.model = model; this.duration = duration; this.volume = volume; }
    @Override public void accept(Object listener) { ((com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer.ProgressListener) listener).onProgress(duration, volume); }
}
