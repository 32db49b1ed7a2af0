// Stand-in for internals of the Smaato ad SDK (not served): only the members the bundled fragments use.
package playback;

public final class FloatPairEvent implements com.smaato.sdk.core.util.fi.Consumer {
    private final float first;
    private final float second;
    private final int kind;
    public FloatPairEvent(float first, float second, int kind) { this.first = first; this.second = second; this.kind = kind; }
    @Override public void accept(Object listener) { if (kind == 0) { ((com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer.EventListener) listener).onStart(first, second); } else { ((com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer.TouchListener) listener).onTouch(first, second); } }
}
