/*
 * Bundles many single-method callbacks into one class. Each instance carries a kind code fixed at
 * construction. The methods that switch on kind send the call to one of several static helpers,
 * and the rest always forward to a single target whatever the kind. Callers build an instance with
 * the kind of the helper they want and hand it to the framework that expects that interface.
 * Nothing in this class changes after construction.
 */
package com.google.android.exoplayer2.extractor;

import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.util.DebugViewProvider;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.x_2;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.messaging.o_2;
import com.velvavo.velvavo.main_activity.MainActivity;
import com.velvavo.velvavo.utils.GpChangeCallback;
import com.my.tracker.obfuscated.c2_2;
import com.my.tracker.obfuscated.n0_2;
import com.my.tracker.obfuscated.q2_2;
import com.pubmatic.sdk.common.network.POBNetworkHandler;
import com.pubmatic.sdk.common.network.POBNetworkResult;
import com.pubmatic.sdk.crashanalytics.POBCrashReporter;
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo;
import com.smaato.sdk.core.dnsbasedresource.ExpirationBasedDnsResourceCache;
import com.smaato.sdk.core.ub.AdMarkup;
import com.smaato.sdk.core.ub.UbCache;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.core.util.fi.Predicate;

import fa.e;

import g7.g_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;

import x7.d;

// One class serving many callback interfaces; kind selects the target of the switching callbacks.
public final class a_2 implements DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, Id3Decoder.FramePredicate, g_2, Bundleable.Creator, ChunkExtractor.Factory, HlsExtractorFactory, HlsPlaylistTracker.Factory, CacheKeyFactory, DebugViewProvider, x_2, Continuation, d, h5.d, GpChangeCallback, PurchasesUpdatedListener, c2_2, POBNetworkHandler.POBNetworkResultListener, Function, Predicate {
    /**
     * Read only by evaluate, apply, getConstructor, createProgressiveMediaExtractor, fromBundle
     * and test; every other method ignores it. A value matched by no case falls to that switch's
     * default branch, so an unexpected kind picks the default target instead of failing.
     */
    public final int kind;

    /**
     * No range check is made, and one value means different things per interface: kind 2 selects
     * Mp3Extractor in evaluate but falls to apply's default branch, which casts obj to
     * GoogleAdvertisingClientInfo.
     */
    public a_2(int kind) {
        this.kind = kind;
    }

    @Override // com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
    public String buildCacheKey(DataSpec dataSpec) {
        // Delegates to the static CacheKeyFactory.a, so the key depends only on dataSpec and never
        // on kind.
        return CacheKeyFactory.a(dataSpec);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // Ignores the task and its outcome, so every continuation from this class yields the same
        // boxed Integer whatever kind it has.
        return 403;
    }

    @Override // com.velvavo.velvavo.utils.GpChangeCallback
    public void ok(int eventCode) {
        // Forwards the event code unchanged to the static MainActivity.onSyncDone, on the thread
        // that delivered the callback.
        MainActivity.onSyncDone(eventCode);
    }

    @Override // com.my.tracker.obfuscated.c2_2
    public Object a() {
        return q2_2.e();
    }

    @Override // com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int frameSize) {
        // Kind 2 uses Mp3Extractor's frame predicate; every other kind, including 0 and negative
        // values, uses Id3Decoder's. All five arguments pass through unchanged.
        switch (kind) {
            case 2:
                return Mp3Extractor.b(majorVersion, id0, id1, id2, frameSize);
            default:
                return Id3Decoder.a(majorVersion, id0, id1, id2, frameSize);
        }
    }

    @Override
    public Object d(j8.c cVar) {
        return FirebaseMessagingRegistrar.a(cVar);
    }

    @Override // com.pubmatic.sdk.common.network.POBNetworkHandler.POBNetworkResultListener
    public void onResult(POBNetworkResult result) {
        // Every result is passed on, with no check of whether the request succeeded.
        POBCrashReporter.b(result);
    }

    @Override // com.google.android.exoplayer2.source.hls.HlsExtractorFactory
    public HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List list, TimestampAdjuster timestampAdjuster, Map map, ExtractorInput extractorInput, PlayerId playerId) {
        // Always builds the MediaParser-based HLS extractor; unlike
        // createProgressiveMediaExtractor, kind has no effect here.
        return MediaParserHlsMediaChunkExtractor.a(uri, format, list, timestampAdjuster, map, extractorInput, playerId);
    }

    @Override // com.android.billingclient.api.PurchasesUpdatedListener
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        n0_2.e(billingResult, list);
    }

    @Override // com.smaato.sdk.core.util.fi.Function
    public Object apply(Object obj) {
        // Kind fixes both the type obj must have and the type returned, and an obj of the wrong
        // type throws ClassCastException at the cast. Kinds 3, 20 and 25 are explicit; any other
        // kind reads the limit-ad-tracking flag.
        switch (kind) {
            case 3:
                return Mp4Extractor.a((Track) obj);
            case 20:
                e eVar = (e) obj;
                eVar.getClass();
                com.smaato.sdk.core.remoteconfig.publisher.b remoteConfigRepository = o_2.a;
                remoteConfigRepository.getClass();
                // An in-memory buffer, so writing to it cannot itself throw IOException.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    // An IOException from s is caught and ignored, so the returned array holds
                    // only the bytes written before it and may be empty.
                    remoteConfigRepository.s(eVar, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
            case 25:
                return ((GoogleAdvertisingClientInfo) obj).getAdvertisingId();
            default:
                // Reached for every kind not listed above; the flag is returned boxed as a
                // Boolean.
                return ((GoogleAdvertisingClientInfo) obj).isLimitAdTrackingEnabled();
        }
    }

    @Override // com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker.Factory
    public HlsPlaylistTracker createTracker(HlsDataSourceFactory hlsDataSourceFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistParserFactory hlsPlaylistParserFactory) {
        // Builds a new tracker on each call, passing the three factories straight through.
        return new DefaultHlsPlaylistTracker(hlsDataSourceFactory, loadErrorHandlingPolicy, hlsPlaylistParserFactory);
    }

    @Override // com.google.android.exoplayer2.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
    public Constructor getConstructor() {
        // Kind 0 takes DefaultExtractorsFactory.b(); every other kind takes c().
        switch (kind) {
            case 0:
                return DefaultExtractorsFactory.b();
            default:
                return DefaultExtractorsFactory.c();
        }
    }

    @Override // com.google.android.exoplayer2.util.DebugViewProvider
    public SurfaceView getDebugPreviewSurfaceView(int width, int height) {
        return DebugViewProvider.b(width, height);
    }

    @Override // com.google.android.exoplayer2.source.chunk.ChunkExtractor.Factory
    public ChunkExtractor createProgressiveMediaExtractor(int primaryTrackType, Format format, boolean enableEventMessageTrack, List list, TrackOutput trackOutput, PlayerId playerId) {
        // Kind 7 selects the bundled chunk extractor; any other kind uses the MediaParser-based
        // one with the same arguments.
        switch (kind) {
            case 7:
                return BundledChunkExtractor.a(primaryTrackType, format, enableEventMessageTrack, list, trackOutput, playerId);
            default:
                return MediaParserChunkExtractor.a(primaryTrackType, format, enableEventMessageTrack, list, trackOutput, playerId);
        }
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        // Kinds 5, 6, 11, 12 and 15 each restore a different type; any other kind, for instance 0,
        // restores a VideoSize from the bundle.
        switch (kind) {
            case 5:
                return AdPlaybackState.a(bundle);
            case 6:
                return AdPlaybackState.AdGroup.a(bundle);
            case 11:
                return Cue.a(bundle);
            case 12:
                return CueGroup.a(bundle);
            case 15:
                return ColorInfo.a(bundle);
            default:
                return VideoSize.a(bundle);
        }
    }

    @Override // com.smaato.sdk.core.util.fi.Predicate
    public boolean test(Object obj) {
        // Kind 27 expects obj to be a Map. Kind 28 and every other kind expect an AdMarkup,
        // sending it to UbCache.a or UbCommonInterface.e respectively.
        switch (kind) {
            case 27:
                return ExpirationBasedDnsResourceCache.b((Map) obj);
            case 28:
                return UbCache.a((AdMarkup) obj);
            default:
                return UbCommonInterface.e((AdMarkup) obj);
        }
    }
}
