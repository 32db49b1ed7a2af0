/*
 * Adapts many single-method callback interfaces (media player listeners, ad SDK and consent
 * callbacks, async utilities, SQLite work and a sync engine) onto one class whose instances carry
 * a kind code and two captured objects, owner and value. Each callback casts owner and value to
 * the types it expects and forwards them, with its own arguments, to a static helper. Where one
 * interface serves several cases, kind picks the helper. The get method holds two larger bodies: a
 * least-recently-used collection over the SQLite cache for non-zero kinds, and for kind 0 the
 * application of an acknowledged write batch to the local document cache.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.util.SparseArray;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.listeners.ApsInitializationListener;
import com.amazon.aps.ads.model.ApsInitConfig;
import com.amazon.aps.ads.model.ApsInitializationStatus;
import com.amazon.aps.shared.util.ApsAsyncUtil;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.applovin.mediation.adapters.BidonMediationAdapter;
import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter;
import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.applovin.mediation.adapters.MolocoMediationAdapter;
import com.appodeal.ads.utils.Log;
import com.appodeal.consent.ConsentForm;
import com.appodeal.consent.ConsentManager;
import com.appodeal.consent.OnConsentFormDismissedListener;
import com.appodeal.consent.OnConsentFormLoadSuccessListener;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.protobuf.ByteString;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.MolocoBidTokenListener;
import com.moloco.sdk.publisher.MolocoInitStatus;
import com.moloco.sdk.publisher.MolocoInitializationListener;

import collection.VersionMap;
import compat.Flags;
import app.delegate.ResultCallback;
import logging.Logger;
import model.CachedDocument;
import model.DocumentKey;
import model.DocumentVersion;
import model.ResourcePath;
import mutation.ChangeSet;
import mutation.MutationEntry;
import mutation.MutationResult;
import sql.Query;
import text.Strings;
import util.Preconditions2;
import write.WriteRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.PriorityQueue;

import kotlinx.coroutines.Deferred;

import org.bidon.sdk.config.InitializationCallback;

public final class EventDispatcher implements ResultCallback, ListenerSet.Event, ListenerSet.IterationFinishedEvent, DefaultTrackSelector.TrackInfo.Factory, CallbackToFutureAdapter.Resolver, ApsAsyncUtil.ApsReturnRunnable, ApsInitializationListener, InitializationCallback, OnUserEarnedRewardListener, MolocoBidTokenListener, MolocoInitializationListener, AudienceNetworkAds.InitListener, OnConsentFormLoadSuccessListener, com.google.android.exoplayer2.util.ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent {
    /**
     * Chooses the branch in create, get, invoke(listener) and onUserEarnedReward; every other
     * callback ignores it.
     */
    public final int kind;
    /**
     * First captured argument; its runtime type must match what the callback picked by kind casts
     * it to, such as a SyncEngine in get or an AnalyticsListener.EventTime in invoke.
     */
    public final Object owner;
    /**
     * Second captured argument, cast the same way; in get it is a GarbageCollector for non-zero
     * kinds and a WriteRequest for kind 0.
     */
    public final Object value;

    /**
     * Stores the three values without checks, so a kind paired with the wrong owner or value types
     * fails only later, with a ClassCastException when the callback runs.
     */
    public EventDispatcher(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Passes the Deferred in owner, the captured value and the completer to the coroutine
        // adapter helper and returns its result unchanged.
        return CoroutineAdapterKt.a((Deferred) this.owner, this.value, completer);
    }

    @Override
    public List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        // Kind 14 passes value as an int[] to one selector helper; every other kind passes value
        // as a String to another, both with the Parameters in owner and the renderer index, group
        // and support array.
        switch (this.kind) {
            case 14:
                return DefaultTrackSelector.c((DefaultTrackSelector.Parameters) this.owner, (int[]) this.value, rendererIndex, trackGroup, formatSupport);
            default:
                return DefaultTrackSelector.f((DefaultTrackSelector.Parameters) this.owner, (String) this.value, rendererIndex, trackGroup, formatSupport);
        }
    }

    @Override
    public Object get() {
        // Any non-zero kind collects the SQLite cache; kind 0 falls through to applying an
        // acknowledged write batch.
        if (this.kind != 0) {
            // The engine's targetsById array is used here only to hand it to TargetRemover when
            // targets are removed.
            SparseArray targetsById = ((SyncEngine) this.owner).targetsById;
            GarbageCollector collector = (GarbageCollector) this.value;
            com.appodeal.ads.utils.reflection.a_2 params = collector.params;
            Object collectorDelegate = collector.delegate;
            SqlDatabase database = (SqlDatabase) ((LruDelegate) collectorDelegate).persistence;
            Long pageCount;
            try (Cursor cursor = database.query("PRAGMA page_count").cursor()) {
                pageCount = cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : null;
            }
            long pageCountValue = pageCount;
            Long pageSize;
            try (Cursor cursor = database.query("PRAGMA page_size").cursor()) {
                pageSize = cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : null;
            }
            // For example, 4096-byte pages and 30000 pages give 122880000 bytes, over the
            // 104857600 threshold, so collection proceeds; 20000 pages give 81920000 and the skip
            // message below is logged instead.
            long cacheSize = pageSize * pageCountValue;
            // Collect only once the cache has reached 100 MB.
            if (cacheSize >= 104857600L) {
                long startTime = System.currentTimeMillis();
                SqlDatabase countDatabase = (SqlDatabase) ((LruDelegate) collectorDelegate).persistence;
                long targetCount = countDatabase.targetCache.targetCount;
                Long orphanCount;
                // Orphans are paths that appear in exactly one target_documents row whose
                // target_id is 0; their count plus the cached target count forms the pool the
                // percentage is taken from.
                try (Cursor cursor = countDatabase.query("SELECT COUNT(*) FROM (SELECT sequence_number FROM target_documents GROUP BY path HAVING COUNT(*) = 1 AND target_id = 0)").cursor()) {
                    orphanCount = cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : null;
                }
                // The least recently used 10% of sequence numbers, at most 1000.
                int sequenceNumbers = (int) (10 / 100.0F * (orphanCount + targetCount));
                // Example: 2500 orphans and 500 targets give 300; 15000 orphans and 5000 targets
                // give 2000, which is logged and cut to 1000.
                if (sequenceNumbers > 1000) {
                    Logger.log("LruGarbageCollector", Strings.withNumber(sequenceNumbers, "Capping sequence numbers to collect down to the maximum of 1000 from "), 1);
                    sequenceNumbers = 1000;
                }
                long countedTime = System.currentTimeMillis();
                long upperBound;
                // When the count rounds down to zero, the bound is -1, and both removal queries
                // below compare against -1 without building or scanning the buffer.
                if (sequenceNumbers == 0) {
                    upperBound = -1L;
                } else {
                    // A priority queue sized to the wanted count is filled in two passes: one over
                    // every decoded target (consumer kind 0) and one over each orphan's sequence
                    // number (consumer kind 1). The queue head afterwards becomes the upper bound
                    // for all removals.
                    SequenceNumberBuffer buffer = new SequenceNumberBuffer();
                    buffer.capacity = sequenceNumbers;
                    buffer.queue = new PriorityQueue<>(sequenceNumbers, SequenceNumberBuffer.COMPARATOR);
                    BufferConsumer targetConsumer = new BufferConsumer(buffer, 0);
                    TargetCache targetCache = ((SqlDatabase) ((LruDelegate) collectorDelegate).persistence).targetCache;
                    try (Cursor cursor = targetCache.db.query("SELECT target_proto FROM targets").cursor()) {
                        while (cursor.moveToNext()) {
                            targetConsumer.accept(targetCache.decodeTarget(cursor.getBlob(0)));
                        }
                    }
                    BufferConsumer sequenceConsumer = new BufferConsumer(buffer, 1);
                    try (Cursor cursor = ((SqlDatabase) ((LruDelegate) collectorDelegate).persistence)
                            .query("select sequence_number from target_documents group by path having COUNT(*) = 1 AND target_id = 0")
                            .cursor()) {
                        while (cursor.moveToNext()) {
                            sequenceConsumer.accept(cursor.getLong(0));
                        }
                    }
                    upperBound = (Long) ((PriorityQueue) buffer.queue).peek();
                }
                long determinedTime = System.currentTimeMillis();
                TargetCache targets = ((SqlDatabase) ((LruDelegate) collectorDelegate).persistence).targetCache;
                // removedTargets is a one-element array so that TargetRemover can add to the count
                // through a shared reference while forEach feeds it each matching target_id row.
                int[] removedTargets = new int[1];
                Query targetQuery = targets.db.query("SELECT target_id FROM targets WHERE last_listen_sequence_number <= ?");
                targetQuery.bind(upperBound);
                targetQuery.forEach(new TargetRemover(targets, targetsById, removedTargets, 1));
                // Target metadata is saved once, after the whole removal pass, rather than per
                // removed row.
                targets.saveMetadata();
                int targetsRemoved = removedTargets[0];
                long targetsTime = System.currentTimeMillis();
                LruDelegate lruDelegate = (LruDelegate) collectorDelegate;
                // getClass is called only for its effect of throwing NullPointerException when the
                // delegate is null.
                lruDelegate.getClass();
                int[] removedDocuments = new int[1];
                ArrayList removedPaths = new ArrayList<>();
                // lastPath starts at ResourcePath.EMPTY and is shared with OrphanCollector; its
                // current value, passed through the encoder, is bound as the "path >" lower bound
                // of each page. removedPaths gathers paths for the single bulk removal after
                // paging ends.
                ResourcePath[] lastPath = {ResourcePath.EMPTY};
                SqlDatabase pathDatabase;
                Query pathQuery;
                // Orphaned documents are removed in pages of 100 paths.
                do {
                    pathDatabase = (SqlDatabase) lruDelegate.persistence;
                    pathQuery = pathDatabase.query("select path from target_documents group by path having COUNT(*) = 1 AND target_id = 0 AND sequence_number <= ? AND path > ? LIMIT ?");
                    Object[] args = new Object[3];
                    args[0] = upperBound;
                    args[1] = com.bumptech.glide.d.n(lastPath[0]);
                    args[2] = 100;
                    pathQuery.bind(args);
                } while (pathQuery.forEach(new OrphanCollector(lruDelegate, removedDocuments, removedPaths, lastPath)) == 100);
                // Remote documents are deleted in one call after the loop, through the database
                // taken for the last page query.
                pathDatabase.remoteDocuments.removeAll(removedPaths);
                int documentsRemoved = removedDocuments[0];
                long endTime = System.currentTimeMillis();
                // The report turns five timestamps into four phase durations (counting, choosing
                // the bound, removing targets, removing documents) plus the total.
                StringBuilder builder = androidx.compose.ui.input.key.a_2.v(Strings.appendToString(new StringBuilder("LRU Garbage Collection:\n\tCounted targets in "), countedTime - startTime, "ms\n"));
                Locale locale = Locale.ROOT;
                Logger.log("LruGarbageCollector",
                        androidx.compose.ui.input.key.a_2.v(androidx.compose.ui.input.key.a_2.v(androidx.compose.ui.input.key.a_2.v(builder.append("\tDetermined least recently used "
                        + sequenceNumbers + " sequence numbers in " + (determinedTime - countedTime) + "ms\n")
                        .toString())
                        .append("\tRemoved " + targetsRemoved + " targets in " + (targetsTime - determinedTime)
                        + "ms\n").toString())
                        .append("\tRemoved " + documentsRemoved + " documents in " + (endTime - targetsTime)
                        + "ms\n").toString())
                        .append("Total Duration: " + (endTime - startTime) + "ms").toString(),
                        1);
                // Both the collected and the skipped path return a new CollectionResult built with
                // no arguments; the counts appear only in the log.
                return new CollectionResult();
            }
            Logger.log("LruGarbageCollector", androidx.compose.ui.input.key.a_2.k(cacheSize, "Garbage collection skipped; Cache size ", " is lower than threshold 104857600"), 1);
            return new CollectionResult();
        }
        SyncEngine syncEngine = (SyncEngine) this.owner;
        // For kind 0 the WriteRequest supplies the acknowledged batch, a stream token,
        // per-document versions, per-mutation results and a commit version.
        WriteRequest writeRequest = (WriteRequest) this.value;
        ChangeSet changeSet = (ChangeSet) writeRequest.batch;
        PvpRoomManager pvpRoomManager = syncEngine.queue;
        ByteString byteString = (ByteString) writeRequest.streamToken;
        pvpRoomManager.getClass();
        byteString.getClass();
        // The getClass calls above throw NullPointerException if the queue or token is null; the
        // token is stored on the queue before resumeStream is called.
        pvpRoomManager.streamToken = byteString;
        pvpRoomManager.resumeStream();
        Iterable<DocumentKey> keys = changeSet.keys();
        List mutations = changeSet.mutations;
        // Each key in the batch is looked up in the document cache and compared with the version
        // the acknowledgement reports for it.
        for (DocumentKey documentKey : keys) {
            boolean hasVersion = true;
            CachedDocument document = syncEngine.documentCache.v(documentKey);
            VersionMap versionMap = (VersionMap) writeRequest.docVersions;
            DocumentVersion documentVersion = (DocumentVersion) versionMap.get(documentKey);
            if (documentVersion == null) {
                hasVersion = false;
            }
            // docVersions must hold every key of the batch; this check runs before the compare
            // below, which uses that version.
            Preconditions2.checkState(hasVersion, "docVersions should contain every doc in the write.");
            // Mutations are applied only when compare returns negative, that is, when the cached
            // version sorts before the acknowledged one; otherwise the document is left untouched.
            if (document.version.compare(documentVersion) < 0) {
                ArrayList results = (ArrayList) writeRequest.results;
                int size = mutations.size();
                // Results pair with mutations by index, so their sizes must match: three mutations
                // need three results, and result 1 is applied with mutation 1.
                Preconditions2.checkState(results.size() == size, "Mismatch between mutations length (%d) and results length (%d)", Integer.valueOf(size), Integer.valueOf(results.size()));
                for (int index = 0; index < size; index++) {
                    MutationEntry mutationEntry = (MutationEntry) mutations.get(index);
                    // Only mutations whose key equals this document's key are applied, in batch
                    // order.
                    if (mutationEntry.key.equals(document.key)) {
                        mutationEntry.applyToDocument(document, (MutationResult) results.get(index));
                    }
                }
                // The updated document goes to documentCache.n with the commit version unless
                // Flags.matches holds for its state and 1.
                if (!Flags.matches(document.state, 1)) {
                    syncEngine.documentCache.n(document, (DocumentVersion) writeRequest.commitVersion);
                }
            }
        }
        // Only after every document is processed is the batch removed from the queue, consistency
        // checked and the batch's overlays dropped by batchId.
        pvpRoomManager.removeBatch(changeSet);
        pvpRoomManager.checkConsistency();
        syncEngine.overlayCache.removeOverlays(changeSet.batchId);
        com.smaato.sdk.core.remoteconfig.publisher.b documentView = syncEngine.documentView;
        ArrayList results = (ArrayList) writeRequest.results;
        HashSet hashSet = new HashSet();
        // Collects keys of mutations whose result carries transform results, pairing by the same
        // index as above; a batch with no transforms yields an empty set.
        for (int resultIndex = 0; resultIndex < results.size(); resultIndex++) {
            if (!((MutationResult) results.get(resultIndex)).transformResults.isEmpty()) {
                hashSet.add(((MutationEntry) mutations.get(resultIndex)).key);
            }
        }
        documentView.I(((com.smaato.sdk.core.remoteconfig.publisher.b) documentView.c_3).w(hashSet));
        // The returned value comes from documentView.y over all keys of the batch, not only those
        // whose mutations were applied.
        return syncEngine.documentView.y(changeSet.keys());
    }

    @Override
    public void invoke(Object listener) {
        // Kinds 3, 4 and 6 to 13 use androidx.media3 types; kind 27 and any kind not listed use
        // com.google.android.exoplayer2 types, the unlisted ones with PlaybackParameters.
        switch (this.kind) {
            case 3:
                DefaultAnalyticsCollector.U((AnalyticsListener.EventTime) this.owner, (PlaybackParameters) this.value, (AnalyticsListener) listener);
                return;
            case 4:
                DefaultAnalyticsCollector.j0((AnalyticsListener.EventTime) this.owner, (Player.Commands) this.value, (AnalyticsListener) listener);
                return;
            case 6:
                DefaultAnalyticsCollector.l0((AnalyticsListener.EventTime) this.owner, (AudioAttributes) this.value, (AnalyticsListener) listener);
                return;
            case 7:
                DefaultAnalyticsCollector.e0((AnalyticsListener.EventTime) this.owner, (Metadata) this.value, (AnalyticsListener) listener);
                return;
            case 8:
                DefaultAnalyticsCollector.h0((AnalyticsListener.EventTime) this.owner, (Tracks) this.value, (AnalyticsListener) listener);
                return;
            case 9:
                DefaultAnalyticsCollector.Y((AnalyticsListener.EventTime) this.owner, (List) this.value, (AnalyticsListener) listener);
                return;
            case 10:
                DefaultAnalyticsCollector.c0((AnalyticsListener.EventTime) this.owner, (DeviceInfo) this.value, (AnalyticsListener) listener);
                return;
            case 11:
                DefaultAnalyticsCollector.f((AnalyticsListener.EventTime) this.owner, (VideoSize) this.value, (AnalyticsListener) listener);
                return;
            case 12:
                DefaultAnalyticsCollector.B((AnalyticsListener.EventTime) this.owner, (CueGroup) this.value, (AnalyticsListener) listener);
                return;
            case 13:
                DefaultAnalyticsCollector.r((AnalyticsListener.EventTime) this.owner, (TrackSelectionParameters) this.value, (AnalyticsListener) listener);
                return;
            case 27:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.z((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.owner, (com.google.android.exoplayer2.audio.AudioAttributes) this.value, (com.google.android.exoplayer2.analytics.AnalyticsListener) listener);
                return;
            default:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.Z((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.owner, (com.google.android.exoplayer2.PlaybackParameters) this.value, (com.google.android.exoplayer2.analytics.AnalyticsListener) listener);
                return;
        }
    }

    @Override
    public void invoke(Object listener, FlagSet flagSet) {
        // Iteration-finished callback for the media3 ListenerSet; it passes the collector in
        // owner, the Player in value, the listener and the FlagSet it receives.
        DefaultAnalyticsCollector.G((DefaultAnalyticsCollector) this.owner, (Player) this.value, (AnalyticsListener) listener, flagSet);
    }

    @Override
    public void invoke(Object listener, com.google.android.exoplayer2.util.FlagSet flagSet) {

        // Same as the media3 version, using the exoplayer2 collector, Player and FlagSet types.
        com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.W((com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector) this.owner, (com.google.android.exoplayer2.Player) this.value, (com.google.android.exoplayer2.analytics.AnalyticsListener) listener, flagSet);

    }

    @Override
    public void onBidTokenResult(String bidToken, MolocoAdError.ErrorType errorType) {
        // Forwards the bid token and error type together with the adapter and the
        // signal-collection listener captured at construction.
        MolocoMediationAdapter.h((MolocoMediationAdapter)owner, (MaxSignalCollectionListener) value, bidToken, errorType);
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        // Forwards the loaded form with the captured Activity and dismissal listener.
        ConsentManager.a((Activity)owner, (OnConsentFormDismissedListener) value, consentForm);
    }

    @Override
    public void onFinished() {
        // No result arrives here; only the captured adapter and its completion listener are passed
        // on.
        BidonMediationAdapter.a((BidonMediationAdapter)owner, (MaxAdapter.OnCompletionListener) value);
    }

    @Override
    public void onInitializationCompleted(ApsInitializationStatus apsInitializationStatus) {
        // Forwards the initialization status with the captured config and the listener to notify.
        Aps.b((ApsInitConfig)owner, (ApsInitializationListener) value, apsInitializationStatus);
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
        com.appodeal.ads.adapters.meta.c metaAdapterState = (com.appodeal.ads.adapters.meta.c) this.owner;
        Context context = (Context) this.value;
        metaAdapterState.getClass();
        // Logs the init message, then records isSuccess and false in two fields of the captured
        // state before handling waiting work.
        Log.log("Network", "Log", "Meta " + initResult.getMessage());
        metaAdapterState.c = initResult.isSuccess();
        metaAdapterState.b = false;
        if (metaAdapterState.a != null) {
            ArrayList arrayList;
            // The collection is copied under the class lock, and the copy is posted with the
            // result to the captured Context's main looper, so the runnable never touches the live
            // collection.
            synchronized (com.appodeal.ads.adapters.meta.c.class) {
                arrayList = new ArrayList(metaAdapterState.a);
            }
            new Handler(context.getMainLooper()).post(new com.appodeal.ads.adapters.bidmachine.b(metaAdapterState, arrayList, initResult, 2));
        }
    }

    @Override
    public void onMolocoInitializationStatus(MolocoInitStatus molocoInitStatus) {
        // Forwards the initialization status with the captured adapter and its completion
        // listener.
        MolocoMediationAdapter.g((MolocoMediationAdapter)owner, (MaxAdapter.OnCompletionListener) value, molocoInitStatus);
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Kind 20 routes to the Google Ad Manager adapter and every other kind to the Google
        // adapter; value is a String in both.
        switch (this.kind) {
            case 20:
                GoogleAdManagerMediationAdapter.a((GoogleAdManagerMediationAdapter)this.owner, (String) this.value, rewardItem);
                return;
            default:
                GoogleMediationAdapter.a((GoogleMediationAdapter)this.owner, (String) this.value, rewardItem);
                return;
        }
    }

    @Override
    public Object run() {
        // Called by ApsAsyncUtil; it returns what Aps.c yields for the Context in value and the
        // String in owner.
        String str = (String) this.owner;
        return Aps.c((Context) this.value, str);
    }
}
