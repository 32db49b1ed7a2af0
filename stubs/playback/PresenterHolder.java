// Stand-in for internals of the Smaato ad SDK (not served): only the members the bundled fragments use.
package playback;

public class PresenterHolder implements PlayerEvent {
    public final com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter presenter;
    public PresenterHolder(com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter presenter) { this.presenter = presenter; }
}
