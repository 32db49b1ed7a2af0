/*
 * Packs many small callbacks into one Consumer. Each instance captures a target and an integer
 * selector, and accept switches on the selector to run one fixed action that combines the target
 * with the consumed value. Most cases cast both values and pass them to a static helper or a
 * builder setter. A few do more work inline, such as linking a video player view to its presenter
 * or reporting that playback started. Case 23 builds a nested instance with selector 24, so one
 * case can chain into another. Both fields are final and are set only by the constructor.
 */
package ad.listener;

import ads.task.TaskRunner;

import android.app.Dialog;
import android.view.MotionEvent;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.openmeasurement.DiOMLayer;
import com.smaato.sdk.core.openmeasurement.ViewabilityPlugin;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.smaato.sdk.richmedia.mraid.RepeatableActionScheduler;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAppOrientation;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAudioVolumeLevel;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidExposureProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidLocationProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;
import com.smaato.sdk.richmedia.mraid.dataprovider.PlacementType;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.richmedia.widget.d;
import com.smaato.sdk.video.vast.model.CompanionAds;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.model.IconClicks;
import com.smaato.sdk.video.vast.model.VastEvent;
import com.smaato.sdk.video.vast.model.VastTree;
import com.smaato.sdk.video.vast.model.ViewableImpression;
import com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.vastplayer.VideoSettings;
import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import java.lang.ref.WeakReference;

import playback.FloatPairEvent;
import playback.PlayerEvent;
import playback.PresenterHolder;
import playback.VolumeProgressAction;

import richmedia.RichMediaHolder;

// The selector picks which action runs with the captured target.
public final class ActionConsumer implements Consumer {

    /**
     * The object the selected action works on, and its expected type depends on selector. In cases
     * 3 and 27 it is the data handed over, not the receiver that gets called.
     */
    public final Object target;
    /**
     * Values 0 through 28 have their own case. Every other int, negative values included, reaches
     * the default branch.
     */
    public final int selector;

    /**
     * Stores both values without checks, so a wrong-typed or null target only shows up later,
     * inside accept.
     */
    public ActionConsumer(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        // Each case casts target and object to the types it expects, and a mismatch throws
        // ClassCastException.
        switch (this.selector) {

            case 0:
                Runnable runnable = (Runnable) object;
                TaskRunner taskRunner = (TaskRunner) this.target;
                // getClass only forces a NullPointerException for a null runner, so that failure
                // happens before the runnable executes.
                taskRunner.getClass();
                runnable.run();
                ((RepeatableActionScheduler) taskRunner.target).schedule();
                return;
            case 1:
                SmaatoSdkViewModel.b((SmaatoSdkViewModel) this.target, (String) object);
                return;
            case 2:
                // Cases 2, 7 and 28 each hand a DiRegistry to a static helper. It is the target in
                // case 2 and the consumed value in cases 7 and 28.
                DiOMLayer.a((DiRegistry) this.target, (ViewabilityPlugin) object);
                return;
            case 3:
                ((EventListener) object).onAdFailedToLoad((InterstitialRequestError) this.target);
                return;
            case 4:
                Dialog dialog = (Dialog) object;
                d widget = (d) this.target;
                // The widget is null-checked before the dialog is dismissed, and its field a is
                // cleared only after dismiss returns.
                widget.getClass();
                dialog.dismiss();
                widget.a = null;
                return;
            case 5:
                ((RichMediaAdContentView.Callback) this.target).onUseCustomClose((Boolean) object);
                return;
            case 6:
                SystemMediaPlayer.d((SystemMediaPlayer) this.target, (VideoPlayer.OnVolumeChangeListener) object);
                return;
            case 7:
                CoreModuleInterface.w((CoreModuleInterface) this.target, (DiRegistry) object);
                return;
            case 8:
                // Cases 8 through 14 each pass one captured MRAID value, first, with the consumed
                // callback to a static MraidInteractor helper, and the selector decides which
                // helper runs.
                MraidInteractor.b((MraidAppOrientation) this.target, (MraidInteractor.Callback) object);
                return;
            case 9:
                MraidInteractor.x((PlacementType) this.target, (MraidInteractor.Callback) object);
                return;
            case 10:
                MraidInteractor.u((MraidAudioVolumeLevel) this.target, (MraidInteractor.Callback) object);
                return;
            case 11:
                MraidInteractor.q((MraidExposureProperties) this.target, (MraidInteractor.Callback) object);
                return;
            case 12:
                MraidInteractor.j((MraidOrientationProperties) this.target, (MraidInteractor.Callback) object);
                return;
            case 13:
                MraidInteractor.n((MraidLocationProperties) this.target, (MraidInteractor.Callback) object);
                return;
            case 14:
                MraidInteractor.y((MraidStateMachineFactory.State) this.target, (MraidInteractor.Callback) object);
                return;
            case 15:
                MraidPresenterImpl.g((Whatever) this.target, (Consumer) object);
                return;
            case 16:
                RichMediaAdContentView view = (RichMediaAdContentView) object;
                RichMediaHolder richMediaHolder = (RichMediaHolder) this.target;
                // Uses the consumed view's context, so the holder's owner and orientationManager
                // must be non-null or this throws.
                richMediaHolder.owner.orientationManager.restoreOriginalOrientation(view.getContext());
                return;
            case 17:
                ((CompanionAds.Builder) this.target).setRequired((CompanionAds.Required) object);
                return;
            case 18:
                ((Extension.Builder) this.target).setType((String) object);
                return;
            case 19:
                ((IconClicks.Builder) this.target).setIconClickThrough((String) object);
                return;
            case 20:
                ((VastTree.Builder) this.target).setVersion((String) object);
                return;
            case 21:
                ((ViewableImpression.Builder) this.target).setId((String) object);
                return;
            case 22:
                VastVideoPlayerPresenter.c((VastVideoPlayerPresenter) this.target, (VastVideoAdPlayerView) object);
                return;
            case 23:
                VideoPlayerView playerView = (VideoPlayerView) object;
                com.smaato.sdk.video.vast.vastplayer.d playerPresenter =
                        (com.smaato.sdk.video.vast.vastplayer.d) this.target;
                playerPresenter.getClass();
                // The presenter keeps only a weak reference to the view, and the view then
                // receives the presenter, so the link runs both ways.
                playerPresenter.g = new WeakReference<>(playerView);
                playerView.setVideoPlayerPresenter(playerPresenter);
                // Passes true only when the volume is exactly 0.0f, so 0.01f counts as not muted.
                playerView.changeMuteIcon(playerPresenter.a.getCurrentVolume() == 0.0f);
                // Chains to case 24 with the view as target, so a VideoSettings held in the
                // presenter's field i sets the skip button size from its closeButtonSize.
                Objects.onNotNull(playerPresenter.i, new ActionConsumer(playerView, 24));
                return;
            case 24:
                ((VideoPlayerView) this.target).setSkipButtonSize(((VideoSettings) object).closeButtonSize);
                return;
            case 25:
                ((SkipButtonVisibilityManager) this.target).onVideoComplete((VideoPlayerView) object);
                return;
            case 26:
                PlayerEvent playerEvent = (PlayerEvent) object;
                VideoPlayer videoPlayer = (VideoPlayer) this.target;
                // Duration is converted to float, and both values are read once and shared by the
                // two notifications below.
                float duration = (float) videoPlayer.getDuration();
                float currentVolume = videoPlayer.getCurrentVolume();
                // The event must be a PresenterHolder, and its presenter supplies the logger and
                // the player model.
                VastVideoPlayerPresenter vastVideoPlayerPresenter = ((PresenterHolder) playerEvent).presenter;
                vastVideoPlayerPresenter.logger.info(LogDomain.VAST, "VAST video has started");
                com.smaato.sdk.video.vast.vastplayer.a_2 model = vastVideoPlayerPresenter.videoPlayerModel;
                // Both start notifications go out before CREATIVE_VIEW is triggered. For a
                // duration of 30000 and volume 1.0f, each receives 30000.0f and 1.0f.
                Objects.onNotNull(model.c.get(),
                                  new FloatPairEvent(duration, currentVolume, 0));
                Objects.onNotNull(model.l, new VolumeProgressAction(model, duration, currentVolume));
                model.a.triggerEventByName(VastEvent.CREATIVE_VIEW, model.a());
                return;
            case 27:
                com.smaato.sdk.video.vast.vastplayer.d touchedPresenter =
                        (com.smaato.sdk.video.vast.vastplayer.d) object;
                // The touch event is the captured target and the presenter is the consumed value.
                // x and y are copied out when accept runs and sent with third argument 1, where
                // case 26 uses 0.
                MotionEvent motionEvent = (MotionEvent) this.target;
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                Objects.onNotNull(touchedPresenter.e, new FloatPairEvent(x, y, 1));
                return;
            case 28:
                BannerModuleInterface.b((BannerModuleInterface) this.target, (DiRegistry) object);
                return;
            default:
                // Any selector not listed above, such as 29 or -1, ends here, so no selector value
                // is ever rejected.
                VastElementView.d((VastElementView) this.target, (VastElementPresenter) object);
                return;
        }
    }
}
