/*
 * Drives NativeAdFunctionRef, which takes a receiver and an integer selector and acts on the
 * receiver when invoked. The tests observe selector 2 showing and unpausing a playback controller,
 * 3 emitting SkipOrClose on an MRAID controller, and 13 clicking through a VAST decoder. Selector
 * 18 builds and binds a video player, 19 releases it, and 22 and 99 return booleans.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.PlaybackController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ClickHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.VastDecoder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.VideoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import webview.bridge.r9_2

@RunWith(RobolectricTestRunner::class)
class NativeAdFunctionRefTest {
    @Test
    fun controlActionsChangeTheRendererState() {
        val playback = PlaybackController()
        // After selector 2 the controller must report visible and not paused.
        NativeAdFunctionRef(playback, 2).invoke()
        assertTrue(playback.isVisible.value)
        assertFalse(playback.isPaused.value)

        // Dispatchers.Unconfined starts coroutines on the calling thread without dispatching, so
        // the emitted event is already in the list when the assertion reads it.
        val mraid = MraidController(CoroutineScope(Dispatchers.Unconfined))
        NativeAdFunctionRef(mraid, 3).invoke()
        assertEquals(listOf(MraidEvent.SkipOrClose), mraid.events)

        val order = ArrayList<String>()
        val handler = ClickHandler("https://click.example/1", { order.add("click") }, null)
        // A click runs the callback and records the click URL once in the handler's tracker.
        NativeAdFunctionRef(VastDecoder(handler), 13).invoke()
        assertEquals(listOf("click"), order)
        assertEquals(listOf("https://click.example/1"), handler.tracker.tracked)
        // With the URL cleared, the same click adds no tracking entry, so the count stays at 1.
        handler.clickUrl = null
        NativeAdFunctionRef(VastDecoder(handler), 13).invoke()
        assertEquals(1, handler.tracker.tracked.size)
    }

    @Test
    fun checksReturnBooleans() {
        // A null receiver yields false rather than throwing.
        assertEquals(false, NativeAdFunctionRef(null, 22).invoke())
        // Selector 99 returns the flag held in the State given to r9_2: false, then true.
        assertEquals(false, NativeAdFunctionRef(r9_2(r9_2.State(false)), 99).invoke())
        assertEquals(true, NativeAdFunctionRef(r9_2(r9_2.State(true)), 99).invoke())
    }

    @Test
    fun initBuildsThePlayerOnceAndBindsItToTheView() {
        val context = RuntimeEnvironment.getApplication()
        val view = StyledPlayerView(context)
        // Muted state and position 1500 are set before selector 18 runs, and the assertions below
        // expect the new player to carry them as volume 0 and position 1500.
        val video = VideoPlayer(context, Looper.getMainLooper(), view, "file:///missing/ad.mp4").apply {
            isMuted = true
            position = 1500
        }
        NativeAdFunctionRef(video, 18).invoke()
        // Selector 18 must leave a player created and attached to the view, not set to play when
        // ready.
        val player = video.exoPlayer!!
        assertSame(player, view.player)
        assertEquals(0f, player.volume)
        assertFalse(player.playWhenReady)
        assertEquals(1500, player.currentPosition)

        // A second call with 18 keeps the same player instance instead of building another.
        NativeAdFunctionRef(video, 18).invoke()
        assertSame(player, video.exoPlayer)

        // Selector 19 drops the player reference to null.
        NativeAdFunctionRef(video, 19).invoke()
        assertNull(video.exoPlayer)
    }
}
