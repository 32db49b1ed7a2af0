/*
 * Robolectric tests for ActionConsumer, which pairs a target object with a kind number and, on
 * accept, runs the action for that kind against the accepted argument. Each case builds a target,
 * calls accept once and then asserts the side effects on the objects involved. The shared player
 * stub reports a duration of 30000 and a volume of 0, and the video-start case expects both values
 * to reach the listeners unchanged, as floats.
 */
package ad.listener

import ads.task.TaskRunner
import android.app.Dialog
import android.view.MotionEvent
import com.smaato.sdk.richmedia.mraid.RepeatableActionScheduler
import com.smaato.sdk.richmedia.widget.d
import com.smaato.sdk.video.vast.model.VastEvent
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView
import com.smaato.sdk.video.vast.vastplayer.VideoSettings
import com.smaato.sdk.video.vast.vastplayer.a_2
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import playback.PresenterHolder

@RunWith(RobolectricTestRunner::class)
class ActionConsumerTest {
    /**
     * Fixed values keep the forwarded numbers predictable: this duration and volume arrive at the
     * listeners as 30000f to 0f.
     */
    private val player = object : VideoPlayer {
        override fun getDuration() = 30000L
        override fun getCurrentVolume() = 0f
    }

    @Test
    fun actionsRunWithTheirTargets() {
        val scheduler = RepeatableActionScheduler()
        var ran = 0
        // Kind 0 hands the runnable to the TaskRunner, and the assertion expects the runnable to
        // run once and the scheduler to count it once.
        ActionConsumer(TaskRunner(scheduler), 0).accept(Runnable { ran++ })
        assertEquals(1 to 1, ran to scheduler.scheduled)

        // The dialog is shown first so the kind 4 call has something to dismiss. Afterwards the
        // dialog must be hidden and the widget's reference to it dropped.
        val dialog = Dialog(RuntimeEnvironment.getApplication()).apply { show() }
        val widget = d().apply { a = dialog }
        ActionConsumer(widget, 4).accept(dialog)
        assertEquals(false, dialog.isShowing)
        assertNull(widget.a)

        // Kind 23 receives the view. The close button size of 12 in the settings must reach the
        // view as its skip button size, the view must end up muted, and the presenter must hold
        // it.
        val presenter = com.smaato.sdk.video.vast.vastplayer.d(player).apply { i = VideoSettings().apply { closeButtonSize = 12f } }
        val view = VideoPlayerView()
        ActionConsumer(presenter, 23).accept(view)
        assertSame(view, presenter.g.get())
        assertEquals(true, view.muted)
        assertEquals(12f, view.skipButtonSize)

        var touched: Pair<Float, Float>? = null
        presenter.e = VastVideoPlayer.TouchListener { x, y -> touched = x to y }
        // Here the roles are swapped: the MotionEvent is the target and the presenter is the
        // argument. The down event at (3, 4) must reach the presenter's touch listener with those
        // coordinates.
        ActionConsumer(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 3f, 4f, 0), 27).accept(presenter)
        assertEquals(3f to 4f, touched)
    }

    @Test
    fun videoStartReachesListenerProgressAndTracker() {
        var started: Pair<Float, Float>? = null
        var progress: Pair<Float, Float>? = null
        val listener = VastVideoPlayer.EventListener { duration, volume -> started = duration to volume }
        val model = a_2().apply {
            c = WeakReference(listener)
            l = VastVideoPlayer.ProgressListener { duration, volume -> progress = duration to volume }
        }
        val presenter = VastVideoPlayerPresenter().apply { videoPlayerModel = model }
        // Kind 26 takes the presenter wrapped in a PresenterHolder. Starting must send the
        // player's duration and volume to both the event listener and the progress listener, and
        // record CREATIVE_VIEW exactly once in model.a.
        ActionConsumer(player, 26).accept(PresenterHolder(presenter))
        assertEquals(30000f to 0f, started)
        assertEquals(30000f to 0f, progress)
        assertEquals(listOf(VastEvent.CREATIVE_VIEW), model.a.triggered)
    }
}
