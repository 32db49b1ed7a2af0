/*
 * Packs many no-argument actions into one Function0 type: the integer index picks the action, and
 * the untyped receiver is cast to the type that case expects. Most cases run a side effect and
 * return Unit. Cases 20 to 22 return Boolean thread checks, case 24 returns true, and every other
 * index falls through to a connectivity flag. If the receiver does not match the chosen index,
 * invoke throws ClassCastException when it is called, not when the object is built.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.os.Looper
import com.google.android.exoplayer2.ExoPlayer
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdContainer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdPresenter
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdViewHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.NativeAdController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.PlaybackController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.DurationChanged
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlayerState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.VastDecoder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearAdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.VideoPlayer
import kotlinx.coroutines.launch
import webview.bridge.r9_2
import webview.bridge.t5_2
import webview.bridge.y3_2

/** A reference to a function with no parameters; [caseIndex] selects which function is called on [receiver]. */
internal class NativeAdFunctionRef(
    private val receiver: Any?,

    private val caseIndex: Int,
) : Function0<Any?> {

    /**
     * The when is a statement, so only the cases that return early give a value other than Unit.
     */
    override operator fun invoke(): Any? {
        when (caseIndex) {
            0 -> (receiver as AdClickHandler).handleGeneralAdClick()
            1 -> (receiver as NativeAdController).isReady.value = false
            // The order matters: the receiver is made visible first, then unpaused.
            2 -> (receiver as PlaybackController).let {
                it.isVisible.value = true
                it.isPaused.value = false
            }

            3 -> (receiver as MraidController).let {
                // triggerEvent is launched in the controller's own scope, so invoke returns before
                // the event is delivered.
                it.scope.launch { it.triggerEvent(MraidEvent.SkipOrClose) }
            }

            4 -> (receiver as AdPresenter).dismiss()
            5 -> StaticRenderer.release(receiver as StaticRenderer)
            6 -> (receiver as AdViewHolder).setAdView(null)
            7 -> (receiver as AdViewHolder).clear()
            8 -> {
               (receiver as AdContainer).destroy()
            }

            9 -> {
               (receiver as AdContainer).visibleState.value = true
            }

            10 -> (receiver as VastAdRenderer).onImpression()
            11 -> (receiver as VastAdTracker).onImpression()
            12 -> (receiver as VastDecoder).clickHandler.onClose?.invoke()
            // Nothing happens unless clickUrl is set. When it is set, onClick fires first and then
            // the URL is passed to the tracker.
            13 -> (receiver as VastDecoder).clickHandler.let {
                it.clickUrl?.let { url ->
                    it.onClick?.invoke()
                    it.tracker.track(url)
                }
            }

            // Matches cases 12 and 13, but reads the click handler from a LinearAdRenderer.
            14 -> (receiver as LinearAdRenderer).clickHandler.onClose?.invoke()

            15 -> (receiver as LinearAdRenderer).clickHandler.let {
                it.clickUrl?.let { url ->
                    it.onClick?.invoke()
                    it.tracker.track(url)
                }
            }

            16 -> (receiver as VastAdRenderer).onPause()
            17 -> (receiver as VastAdRenderer).onResume()
            // An ExoPlayer is built only when a view is attached and no player exists yet.
            // view.onResume runs whenever a view exists, even if the player was already built.
            18 -> (receiver as VideoPlayer).let { player ->
                MolocoLogger.info(
                    "SimplifiedExoPlayer",
                    "Init exo player"
                )
                player.playerView?.let { view ->
                    if (player.exoPlayer == null) {
                        // The player is built on the VideoPlayer's looper, and
                        // setPauseAtEndOfMediaItems stops playback at the end of each item.
                        val exoPlayer = ExoPlayer.Builder(player.context)
                            .setLooper(player.looper)
                            .setPauseAtEndOfMediaItems(true)
                            .build()
                        view.player = exoPlayer
                        player.exoPlayer = exoPlayer
                        // Autoplay is turned off before the listener, media and seek are set up;
                        // the shouldPlay check below decides whether playback starts.
                        exoPlayer.playWhenReady = false
                        exoPlayer.addListener(player.listener)
                        // Muted maps to volume 0 and unmuted to full volume 1.
                        exoPlayer.volume = if (player.isMuted) 0F else 1F
                        player.loadMedia(exoPlayer, player.mediaUrl)
                        // Seeking after loadMedia restores the stored position.
                        exoPlayer.seekTo(player.position)
                        if (player.shouldPlay) {
                            exoPlayer.play()
                        } else {
                            exoPlayer.pause()
                        }
                        // A duration is published here only if the shared state already reads
                        // Ready.
                        if (player.stateFlow.value == PlayerState.Ready) {
                            player.durationState.value = DurationChanged(
                                exoPlayer.duration
                            )
                        }
                    }
                    view.onResume()
                }
            }

            19 -> (receiver as VideoPlayer).release()
            20 -> return Thread.currentThread().name.startsWith("Firebase Background Thread #")
            21 -> return Thread.currentThread().name.startsWith("Firebase Blocking Thread #")
            // Returns true when invoke is called off the main thread.
            22 -> return Looper.getMainLooper().isCurrentThread.not()
            23 -> (receiver as t5_2).i()
            24 -> return true
            else -> {
                // Handles every index not listed, including negative ones. If a.b_3 is false,
                // y3_2.q is called with the message and null, and then the flag is returned either
                // way.
                with(receiver as r9_2) {
                    return a.b_3.also { connected ->
                        if (!connected) y3_2.q("Internet connection is not available.", null)
                    }
                }
            }
        }

        // All side-effect cases return Unit.
        return Unit
    }
}
