// Stand-in for an internal class of the Smaato ad SDK (not served): only the members the bundled fragments use.
package com.smaato.sdk.video.vast.vastplayer;

public class VastVideoPlayerPresenter {
    public final com.smaato.sdk.core.log.Logger logger = new com.smaato.sdk.core.log.Logger();
    public a_2 videoPlayerModel;
    public com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView view;
    public static void c(VastVideoPlayerPresenter presenter, com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView view) { presenter.view = view; }
}
