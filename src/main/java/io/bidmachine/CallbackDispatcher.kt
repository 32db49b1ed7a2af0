/*
 * Routes many SDK callback interfaces through one class. Each instance pairs a target object with
 * an integer kind. Each interface method casts target, and usually its argument, to the types its
 * branch expects, then forwards to a helper or to a method on the target. Only get, execute,
 * invoke(listener) and accept branch on kind; every other method ignores it and assumes the one
 * target type that fits its interface. Nothing checks the pairing beforehand, so a mismatch shows
 * up as a ClassCastException when the callback fires.
 */
package io.bidmachine

import errorcollecting.ErrorCollector
import errorhandling.ErrorCallback
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingValues
import io.bidmachine.iab.mraid.MraidAdView
import io.bidmachine.iab.mraid.MraidWebView
import io.bidmachine.iab.utils.VisibilityTracker
import io.bidmachine.media3.common.AudioAttributes
import io.bidmachine.media3.common.FlagSet
import io.bidmachine.media3.common.Format
import io.bidmachine.media3.common.Metadata
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.TrackGroup
import io.bidmachine.media3.common.TrackSelectionParameters
import io.bidmachine.media3.common.Tracks
import io.bidmachine.media3.common.VideoSize
import io.bidmachine.media3.common.text.CueGroup
import io.bidmachine.media3.common.util.Consumer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.datasource.cache.CacheWriter
import io.bidmachine.media3.decoder.DecoderOutputBuffer
import io.bidmachine.media3.exoplayer.analytics.PlayerId
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecInfo
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil
import io.bidmachine.media3.exoplayer.offline.DownloadManager
import io.bidmachine.media3.exoplayer.offline.ProgressiveDownloader
import io.bidmachine.media3.exoplayer.scheduler.RequirementsWatcher
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaSource
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector
import io.bidmachine.media3.exoplayer.trackselection.ExoTrackSelection
import io.bidmachine.media3.exoplayer.trackselection.RandomTrackSelection
import io.bidmachine.media3.exoplayer.trackselection.TrackSelectionUtil
import io.bidmachine.media3.extractor.ExtractorsFactory
import io.bidmachine.media3.extractor.text.CuesWithTiming
import io.bidmachine.media3.extractor.text.SubtitleExtractor
import io.bidmachine.nativead.view.VideoPlayerActivity
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.protobuf.sdk.ContextualData
import io.bidmachine.protobuf.sdk.Session
import io.bidmachine.utils.lazy.LazyValue

/**
 * Shared callback implementation; [kind] selects which action on [target] a callback method performs.
 */
internal class CallbackDispatcher(
    private val target: Any,
    private val kind: Int,
) : ErrorCallback,
    LazyValue,
    Executable, io.bidmachine.util.Executable,
    VisibilityTracker.Callback,
    ListenerSet.Event<Any?>, ListenerSet.IterationFinishedEvent<Any?>, io.bidmachine.media3.exoplayer.w0_2, Consumer<Any?>,
    io.bidmachine.media3.exoplayer.mediacodec.w_2,
    RequirementsWatcher.Listener,
    CacheWriter.ProgressListener,
    ProgressiveMediaExtractor.Factory,
    DefaultTrackSelector.TrackInfo.Factory<DefaultTrackSelector.TrackInfo>,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    DecoderOutputBuffer.Owner<DecoderOutputBuffer> {

    /**
     * Kind 0 builds from a NetworkAdapter, and kinds 3 to 5 look up a rendering enum value through
     * AdaptiveRenderingValues. Any other kind falls to the last branch, so the target must then be
     * a VideoPlayerActivity.
     */
    override fun get(): Any? = when (kind) {
        0 -> NetworkAdapterValueFactory.create(target as NetworkAdapter)
        3 -> AdaptiveRenderingValues.forEventName(target as Rendering.Phase.Event.EventName)
        4 -> AdaptiveRenderingValues.forViewComponentType(target as Rendering.Phase.ViewComponent.ViewComponentType)
        5 -> AdaptiveRenderingValues.forTaskName(target as Rendering.Phase.Event.Task.TaskName)
        else -> VideoPlayerActivity.createLazyValue(target as VideoPlayerActivity)
    }

    /**
     * Kind 1 sets a context builder on a session builder, and kind 2 appends a contextual data
     * builder to a context builder. Any other kind hands the value to MraidAdView.onExecute, so it
     * must be a String.
     */
    override fun execute(value: Any?) {
        when (kind) {
            1 -> (target as Session.Builder).setContext(value as Session.Context.Builder)
            2 -> (target as Session.Context.Builder).addData(value as ContextualData.Builder)
            else -> MraidAdView.onExecute(target as MraidAdView, value as String)
        }
    }

    /**
     * Ignores kind. Despite its name, the event argument is cast to Player.Listener and passed
     * with target and flags to the helper.
     */
    override fun invoke(event: Any?, flags: FlagSet) =
        SimpleBasePlayer.L(target as SimpleBasePlayer, event as Player.Listener, flags)

    /**
     * Each kind fixes the type target must have: Tracks for 8, then TrackSelectionParameters,
     * AudioAttributes, DeviceInfo, CueGroup, the exoplayer object, Metadata and VideoSize for 10
     * to 16. Any other kind casts target to a List.
     */
    override fun invoke(listener: Any?) = when (kind) {
        8 -> SimpleBasePlayer.F(target as Tracks, listener as Player.Listener)

        10 -> io.bidmachine.media3.exoplayer.i0.k(target as TrackSelectionParameters, listener as Player.Listener)
        11 -> io.bidmachine.media3.exoplayer.i0.m(target as AudioAttributes, listener as Player.Listener)
        12 -> io.bidmachine.media3.exoplayer.e0_2.d(target as io.bidmachine.media3.common.DeviceInfo, listener as Player.Listener)
        13 -> io.bidmachine.media3.exoplayer.e0_2.c(target as CueGroup, listener as Player.Listener)
        14 -> io.bidmachine.media3.exoplayer.e0_2.h(target as io.bidmachine.media3.exoplayer.e0_2, listener as Player.Listener)
        15 -> io.bidmachine.media3.exoplayer.e0_2.f(target as Metadata, listener as Player.Listener)
        16 -> io.bidmachine.media3.exoplayer.e0_2.e(target as VideoSize, listener as Player.Listener)
        else -> io.bidmachine.media3.exoplayer.e0_2.g(target as List<*>, listener as Player.Listener)
    }

    /**
     * Ignores kind, and target must be the MraidWebView whose visibility changed.
     */
    override fun onVisibilityChanged(isVisible: Boolean) =
        MraidWebView.handleVisibilityChanged(target as MraidWebView, isVisible)

    /**
     * The score is whatever the helper returns for target as a Format and the argument as a
     * MediaCodecInfo.
     */
    override fun getScore(codecInfo: Any?): Int =
        MediaCodecUtil.b(target as Format, codecInfo as MediaCodecInfo)

    /**
     * The exception is added to the collector's list before its listener is notified, so a
     * listener that reads errors already finds it there.
     */
    override fun onError(exception: Exception) {
        val collector = target as ErrorCollector
        collector.errors.add(exception)
        collector.listener.onError(exception)
    }

    /**
     * Target, info and offset are passed unchanged to the helper, whose result is returned as is.
     */
    override fun create(
        info: io.bidmachine.media3.exoplayer.y0_2,
        offset: Long,
    ): io.bidmachine.media3.exoplayer.x0_2 =
        io.bidmachine.media3.exoplayer.q0_2.b(target as io.bidmachine.media3.exoplayer.q0_2, info, offset)

    /**
     * The three byte counts are forwarded unchanged with target as the ProgressiveDownloader.
     */
    override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) =
        ProgressiveDownloader.a(target as ProgressiveDownloader, requestLength, bytesCached, newBytesCached)

    /**
     * Forwards the watcher and the not-met requirement flags, with target as the DownloadManager.
     */
    override fun onRequirementsStateChanged(requirements: RequirementsWatcher?, notMetRequirements: Int) =
        DownloadManager.b(target as DownloadManager, requirements, notMetRequirements)

    /**
     * Target must be an ExtractorsFactory, and the player id may be null.
     */
    override fun createProgressiveMediaExtractor(
        playerId: PlayerId?,
    ): ProgressiveMediaExtractor =
        ProgressiveMediaSource.Factory.a(target as ExtractorsFactory, playerId)

    /**
     * Kind 19 pairs a Throwable target with an event dispatcher value. Any other kind expects a
     * SubtitleExtractor target and a CuesWithTiming value.
     */
    override fun accept(value: Any?) = when (kind) {
        19 -> io.bidmachine.media3.exoplayer.drm.e.a(
            target as Throwable,
            value as DrmSessionEventListener.EventDispatcher,
        )
        else -> SubtitleExtractor.a(target as SubtitleExtractor, value as CuesWithTiming)
    }

    /**
     * Target must be DefaultTrackSelector.Parameters, and the list built from the group is
     * returned unchanged.
     */
    override fun create(
        groupIndex: Int,
        group: TrackGroup,
        trackTypes: IntArray,
    ): List<DefaultTrackSelector.TrackInfo> = DefaultTrackSelector.b(
        target as DefaultTrackSelector.Parameters,
        groupIndex,
        group,
        trackTypes,
    )

    /**
     * Target must be the RandomTrackSelection.Factory that handles the definition.
     */
    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection =
        RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory, definition)

    /**
     * The buffer is cast to the narrower cea buffer type, so a buffer of any other subclass throws
     * instead of being released.
     */
    override fun releaseOutputBuffer(outputBuffer: DecoderOutputBuffer) =
        (target as io.bidmachine.media3.extractor.text.cea.i_2).releaseOutputBuffer(
            outputBuffer as io.bidmachine.media3.extractor.text.cea.h_2,
        )
}
