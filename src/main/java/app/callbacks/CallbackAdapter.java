/*
 * Adapts one target object to many callback interfaces. Each instance pairs a target with a kind,
 * and each callback method casts the target to the type it needs, then mostly forwards to a static
 * helper of that target's library. Only invoke(Object), timeUsToTargetTime, apply and onPaidEvent
 * read kind, and they use it to pick a branch. A target whose type does not match the callback
 * being called fails with ClassCastException. The longest method, get, backfills indexes group by
 * group from the index queue: it reads documents and pending overlays past each group's offset,
 * writes index entries, then stores a new offset until a document budget runs out.
 */
package app.callbacks;

import app.bridge.IndexConstants;
import app.bridge.IndexContext;
import app.bridge.IndexListener;
import app.bridge.IndexManager;
import app.bridge.IndexResult;
import app.bridge.OverlayRowConsumer;
import app.bridge.SqlDatabase;
import app.checks.Preconditions2;
import app.collection.DocumentMap;
import app.delegate.OverlayAccumulator;
import app.delegate.OverlayStore;
import app.delegate.ResultCallback;
import app.functions.Invocable;
import app.handlers.ResultHandler;
import app.inject.DependencyListener;
import app.inject.DependencyProvider;
import app.logging.Logger2;
import app.model.Document;
import app.model.DocumentVersion;
import app.model.IndexEntry;
import app.model.IndexOffset;
import app.model.IndexSequence;
import app.model.PathBound;
import app.mutation.BatchedMutation;
import app.mutation.MutationEntry;
import app.mutation.ServerTimestampMutation;
import app.render.bridge.ResourceHolder;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.aps.ads.listeners.ApsInitializationListener;
import com.amazon.aps.shared.util.ApsAsyncUtil;
import com.amazon.aps.shared.util.ApsResult;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBMRAIDCloseButtonListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.applovin.impl.v4_2;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.appodeal.ads.adapters.admob.rewarded_video.UnifiedAdmobRewarded;
import com.appodeal.ads.adapters.bidonmediation.banner.AdmobBannerImpl;
import com.appodeal.ads.adapters.bidonmediation.interstitial.AdmobInterstitialImpl;
import com.appodeal.ads.adapters.bidonmediation.interstitial.AdmobInterstitialImpl$load$requestListener$1;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.consent.ConsentManager;
import com.appodeal.consent.ConsentManagerError;
import com.appodeal.consent.OnConsentFormDismissedListener;
import com.appodeal.consent.OnConsentFormLoadFailureListener;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.velvavo.velvavo.in_app_purchases.GPMarketActivity;
import com.velvavo.velvavo.in_app_purchases.PurchaseConsumeCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import androidx.arch.core.util.Function;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Track;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.widget.AutoCompleteTextView;

public final class CallbackAdapter implements DependencyListener, ResultCallback, ListenerSet.Event, ListenerSet.IterationFinishedEvent, TrackSelectionUtil.AdaptiveTrackSelectionFactory, BinarySearchSeeker.SeekTimestampConverter, Invocable, Consumer, ResultHandler, ApsAsyncUtil.ApsExecutionListener, DTBMRAIDCloseButtonListener, Function, com.applovin.impl.sdk.c.b, OnUserEarnedRewardListener, AppLovinSdk.SdkInitializationListener, OnPaidEventListener, OnConsentFormDismissedListener, OnConsentFormLoadFailureListener, com.google.android.exoplayer2.extractor.BinarySearchSeeker.SeekTimestampConverter, com.google.android.exoplayer2.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory, VideoFrameReleaseHelper.DisplayHelper.Listener, AccessibilityManagerCompat.TouchExplorationStateChangeListener, Continuation, ProductDetailsResponseListener, ConsumeResponseListener {

	/**
	 * Branch selector read only by invoke(Object), timeUsToTargetTime, apply and onPaidEvent. A
	 * value that no case matches falls to that method's default branch; for example, kind 6
	 * reaching onPaidEvent takes the interstitial path.
	 */
	public final int kind;
	/**
	 * Cast by every callback to its own expected type, so it must suit the callback this instance
	 * is registered for.
	 */
	public final Object target;

	public CallbackAdapter(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Passes the target, as a RandomTrackSelection.Factory, together with the definition to the
	 * factory's static helper, and returns that selection unchanged.
	 */
	public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
		return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
	}

	/**
	 * Kind 2 expects a Tracks target, and every other kind treats the target as MediaMetadata, so
	 * the kind and target must be created as a matching pair.
	 */
	public final void invoke(Object listener) {
		int kind = this.kind;
		Object target = this.target;
		switch (kind) {
			case 2:
				SimpleBasePlayer.d((Tracks) target, (Player.Listener) listener);
				return;
			default:
				SimpleBasePlayer.G((MediaMetadata) target, (Player.Listener) listener);
				return;
		}
	}

	/**
	 * The second argument is cast to AdRegistration before it is forwarded with the target as the
	 * initialization listener.
	 */
	public final void onExecutionCompleted(ApsResult apsResult, Object obj) {
		Aps.a((ApsInitializationListener) this.target, apsResult, (AdRegistration) obj);
	}

	/**
	 * Hands each CuesWithTiming it receives to the SubtitleExtractor target.
	 */
	public final void accept(Object obj) {
		SubtitleExtractor.a((SubtitleExtractor) this.target, (CuesWithTiming) obj);
	}

	@Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
	public final void invoke(Object obj, FlagSet flagSet) {
		// Runs once per finished listener iteration, forwarding the listener and the FlagSet of
		// that iteration along with the player target.
		SimpleBasePlayer.t((SimpleBasePlayer) this.target, (Player.Listener) obj, flagSet);
	}
	public final void onUserEarnedReward(RewardItem rewardItem) {
		// Forwards the reward item together with the target rewarded callback.
		UnifiedAdmobRewarded.j((UnifiedRewardedCallback) this.target, rewardItem);
	}

	@Override // com.google.android.exoplayer2.extractor.BinarySearchSeeker.SeekTimestampConverter
	public final long timeUsToTargetTime(long timeUs) {
		int kind = this.kind;
		Object target = this.target;
		// Kind 6 uses the media3 FLAC metadata and any other kind uses the exoplayer2 class; both
		// return getSampleNumber for the given microsecond time.
		switch (kind) {
			case 6:
				return ((FlacStreamMetadata) target).getSampleNumber(timeUs);
			default:
				return ((com.google.android.exoplayer2.extractor.FlacStreamMetadata) target).getSampleNumber(timeUs);
		}
	}

	/**
	 * Turns the task's result Bundle into a registration id or an IOException, and
	 * getResult(IOException.class) rethrows an IOException the task failed with. The checks run in
	 * order: a registration_id is returned; otherwise an unregistered value is returned as is.
	 * Otherwise an error of RST becomes INSTANCE_ID_RESET, any other error becomes the exception
	 * message, and a bundle with none of these is logged and reported as SERVICE_NOT_AVAILABLE.
	 * For example, {error=X} throws IOException("X").
	 */
	public final Object then(Task task) throws Exception {
		com.appodeal.ads.regulator.n_2 consentRegulator = (com.appodeal.ads.regulator.n_2) this.target;
		// Only makes a null target fail with NullPointerException; the cast value is not used
		// later in this method.
		consentRegulator.getClass();
		Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
		// A null result is reported like an unreachable service rather than as an empty answer.
		if (bundle == null) {
			throw new IOException("SERVICE_NOT_AVAILABLE");
		}
		String registrationId = bundle.getString("registration_id");
		if (registrationId == null) {
			if (bundle.getString("unregistered") != null) {
				return bundle.getString("unregistered");
			}
			String error = bundle.getString("error");
			if ("RST".equals(error)) {
				throw new IOException("INSTANCE_ID_RESET");
			}
			if (error != null) {
				throw new IOException(error);
			}
			Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
			throw new IOException("SERVICE_NOT_AVAILABLE");
		}
		return registrationId;
	}

	@Override // app.inject.DependencyListener
	public final void handle(DependencyProvider dependencyProvider) {
		NativeCrashHolder nativeCrashHolder = (NativeCrashHolder) this.target;
		// getClass() makes a null target fail here, before the provider is read.
		nativeCrashHolder.getClass();
		// This line is written only when debug logging is enabled for the tag.
		if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
			Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
		}
		// The EntryStore from the provider is passed to the holder's component.set.
		EntryStore entryStore = (EntryStore) dependencyProvider.get();
		nativeCrashHolder.component.set(entryStore);
	}

	/**
	 * Same forwarding as the media3 overload, for the exoplayer2 track selection types.
	 */
	public final com.google.android.exoplayer2.trackselection.ExoTrackSelection createAdaptiveTrackSelection(com.google.android.exoplayer2.trackselection.ExoTrackSelection.Definition definition) {
		return com.google.android.exoplayer2.trackselection.RandomTrackSelection.Factory.a((com.google.android.exoplayer2.trackselection.RandomTrackSelection.Factory) this.target, definition);
	}

	public final Object apply(Object obj) {
		int kind = this.kind;
		Object target = this.target;
		// Kind 7 and the default branch both call modifyTrack, on the media3 and exoplayer2
		// extractors respectively. Kind 12 passes the target and argument to a static helper. Each
		// result is returned as is.
		switch (kind) {
			case 7:
				return ((FragmentedMp4Extractor) target).modifyTrack((Track) obj);
			case 12:
				return com.applovin.impl.sdk.ad.b.z((com.applovin.impl.sdk.ad.d) target, (v4_2) obj);
			default:
				return ((com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor) target).modifyTrack((com.google.android.exoplayer2.extractor.mp4.Track) obj);
		}
	}
	public final void onConsumeResponse(BillingResult billingResult, String str) {
		// Forwards the billing result and string to the target's bridge method.
		PurchaseConsumeCallback.onConsumedBridge((PurchaseConsumeCallback) this.target, billingResult, str);
	}
	public final void a(com.applovin.impl.sdk.c.a_2 event) {
		com.applovin.impl.sdk.d.a((com.applovin.impl.sdk.d) this.target, event);
	}

	public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
		com.appodeal.ads.adapters.applovin_max.c adapter = (com.appodeal.ads.adapters.applovin_max.c) this.target;
		// Sets c to true and b to false before posting, so both are already set when the
		// IndexListener built with 28 is queued on the main looper.
		adapter.c.set(true);
		adapter.b.set(false);
		new Handler(Looper.getMainLooper()).post(new IndexListener(adapter, 28));
	}

	/**
	 * Backfills indexes within a budget of maxDocuments documents. Each pass of the loop handles
	 * the collection group at the head of the index queue: it reads changed documents past the
	 * group's offset, adds pending overlays, updates index entries, then stores a new offset and
	 * sequence number for every index in the group. It returns maxDocuments minus the remaining
	 * budget, which is the total number of document entries written.
	 */
	public final Object get() {
		IndexConstants indexConstants = (IndexConstants) this.target;
		IndexContext indexContext = indexConstants.context;
		IndexManager indexManager = indexContext.persistence.indexManager;
		HashSet processedGroups = new HashSet();
		int maxDocuments = indexConstants.maxDocuments;
		int remaining = maxDocuments;
		// The loop stops when the budget is spent, when the queue is empty, or when its head is a
		// group already handled in this call, so no group is processed twice per call.
		while (true) {
			if (remaining > 0) {
				Preconditions2.check(indexManager.started, "IndexManager not started");
				IndexEntry peek = (IndexEntry) indexManager.indexQueue.peek();
				String collectionGroup = peek != null ? peek.collectionGroup : null;
				if (collectionGroup == null || processedGroups.contains(collectionGroup)) {
					break;
				}
				Logger2.debug("IndexBackfiller", "Processing collection: %s", 1, collectionGroup);
				IndexManager indexManager2 = indexContext.persistence.indexManager;
				com.smaato.sdk.core.remoteconfig.publisher.b remoteConfigRepository = indexConstants.localStore.state.view;
				Collection collection = indexManager2.getIndexes(collectionGroup);
				// minOffset requires a non-empty index collection, and its result bounds both the
				// document read and the overlay batch filter below.
				Preconditions2.check(!collection.isEmpty(), "minOffset was called for collection without indexes");
				IndexOffset minOffset = IndexManager.minOffset(collection);
				com.smaato.sdk.core.remoteconfig.publisher.b remoteConfigRepository2 = (com.smaato.sdk.core.remoteconfig.publisher.b) remoteConfigRepository.c_3;
				IndexManager indexManager3 = (IndexManager) remoteConfigRepository2.e_3;
				Preconditions2.check(indexManager3.started, "IndexManager not started");
				ArrayList parentPaths = new ArrayList();
				// Each parent path recorded for this collection id becomes a full collection path
				// once the group id is appended.
				ResourceHolder statement = indexManager3.db.prepare("SELECT parent FROM collection_parents WHERE collection_id = ?");
				statement.setArgs(collectionGroup);
				Cursor queryCursor = statement.queryCursor();
				try {
					while (queryCursor.moveToNext()) {
						parentPaths.add(com.bumptech.glide.d.j(queryCursor.getString(0)));
					}
				} catch (Throwable error) {
					if (queryCursor != null) {
						try {
							queryCursor.close();
						} catch (Throwable closeError) {
							error.addSuppressed(closeError);
						}
					}
					throw error;
				}
				queryCursor.close();
				ArrayList collectionPaths = new ArrayList(parentPaths.size());
				Iterator it = parentPaths.iterator();
				while (it.hasNext()) {
					collectionPaths.add((PathBound) ((PathBound) it.next()).append(collectionGroup));
				}
				Map documents;
				if (collectionPaths.isEmpty()) {
					documents = Collections.emptyMap();
				} else if (collectionPaths.size() * 9 < 900) {
					documents = remoteConfigRepository2.x(collectionPaths, minOffset, remaining, null, null);
				} else {
					// query the parent paths in chunks of 100
					HashMap merged = new HashMap();
					int end;
					for (int start = 0; start < collectionPaths.size(); start = end) {
						int size = collectionPaths.size();
						end = start + 100;
						merged.putAll(remoteConfigRepository2.x(collectionPaths.subList(start, Math.min(size, end)), minOffset, remaining, null, null));
					}
					documents = merged;
					// Each chunk is queried with the full remaining value, so the merged results
					// can outnumber it. They are then sorted with a comparator built from
					// IndexOffset.DOCUMENT_COMPARATOR and cut to the first remaining entries; for
					// example, 120 merged entries with remaining 50 keep 50.
					if (merged.size() > remaining) {
						ArrayList sorted = new ArrayList(merged.entrySet());
						Collections.sort(sorted, new androidx.compose.foundation.text.selection.a_2(IndexOffset.DOCUMENT_COMPARATOR, 4));
						HashMap limited = new HashMap();
						documents = limited;
						for (int index = 0; index < remaining; index++) {
							limited.put(((Map.Entry) sorted.get(index)).getKey(), ((Map.Entry) sorted.get(index)).getValue());
						}
					}
				}
				HashMap overlays;
				// Overlays are read only while budget is left after the documents. The query takes
				// batches above minOffset's largest batch id, ordered by batch, path and document,
				// and limited to the leftover count.
				if (remaining - documents.size() > 0) {
					Object[] args = new Object[4];
					int largestBatchId = minOffset.largestBatchId;
					int limit = remaining - documents.size();
					OverlayStore overlayStore = (OverlayStore) remoteConfigRepository.e_3;
					overlays = new HashMap();
					String[] lastPath = new String[1];
					String[] lastDocumentId = new String[1];
					int[] lastBatchId = new int[1];
					OverlayAccumulator accumulator = new OverlayAccumulator();
					SqlDatabase db = (SqlDatabase) overlayStore.db;
					ResourceHolder overlayQuery = db.prepare("SELECT overlay_mutation, largest_batch_id, collection_path, document_id  FROM document_overlays WHERE uid = ? AND collection_group = ? AND largest_batch_id > ? ORDER BY largest_batch_id, collection_path, document_id LIMIT ?");
					args[0] = overlayStore.uid;
					args[1] = collectionGroup;
					args[2] = Integer.valueOf(largestBatchId);
					args[3] = Integer.valueOf(limit);
					overlayQuery.setArgs(args);
					overlayQuery.forEachRow(new OverlayRowConsumer(overlayStore, lastBatchId, lastPath, lastDocumentId, accumulator, overlays));
					// LIMIT can stop partway through a batch, so this follow-up loads the rest of
					// the last batch. For example, limit 2 over batch 5 with documents a, b and c
					// first returns a and b, and this query then adds c.
					if (lastPath[0] != null) {
						// read the rest of the last batch after the last row returned
						ResourceHolder batchQuery = db.prepare("SELECT overlay_mutation, largest_batch_id FROM document_overlays WHERE uid = ? AND collection_group = ? AND (collection_path > ? OR (collection_path = ? AND document_id > ?)) AND largest_batch_id = ?");
						Object[] batchArgs = new Object[6];
						batchArgs[0] = overlayStore.uid;
						batchArgs[1] = collectionGroup;
						batchArgs[2] = lastPath[0];
						batchArgs[3] = lastPath[0];
						batchArgs[4] = lastDocumentId[0];
						batchArgs[5] = Integer.valueOf(lastBatchId[0]);
						batchQuery.setArgs(batchArgs);
						Cursor batchCursor = batchQuery.queryCursor();
						try {
							while (batchCursor.moveToNext()) {
								overlayStore.readRow(accumulator, overlays, batchCursor);
							}
						} catch (Throwable error) {
							if (batchCursor != null) {
								try {
									batchCursor.close();
								} catch (Throwable closeError) {
									error.addSuppressed(closeError);
								}
							}
							throw error;
						}
						batchCursor.close();
						accumulator.flush();
					}
				} else {
					overlays = new HashMap();
				}
				// Stays -1 when there are no overlays; otherwise it ends as the highest overlay
				// batch id.
				int batchId = -1;
				for (BatchedMutation batchedMutation : (Collection<BatchedMutation>) overlays.values()) {
					// A document reached only through an overlay is added so it gets indexed. For
					// a ServerTimestampMutation it comes from c_3's v; otherwise it is an empty
					// document for that key.
					if (!documents.containsKey(batchedMutation.mutation.key)) {
						MutationEntry mutationEntry = batchedMutation.mutation;
						documents.put(mutationEntry.key, mutationEntry instanceof ServerTimestampMutation ? ((com.smaato.sdk.core.remoteconfig.publisher.b) remoteConfigRepository.c_3).v(mutationEntry.key) : Document.newEmpty(mutationEntry.key));
					}
					batchId = Math.max(batchId, batchedMutation.batchId);
				}
				remoteConfigRepository.G(documents.keySet(), overlays);
				// r combines the documents with their overlays, and its output paired with batchId
				// becomes the set of entries to index.
				IndexResult result = IndexResult.of(remoteConfigRepository.r(documents, overlays, Collections.emptySet()), batchId);
				DocumentMap documentMap = result.documents;
				indexManager2.updateEntries(documentMap);
				// Starts at minOffset and moves only to a document offset that compares greater,
				// so the read position never goes backwards.
				IndexOffset indexOffset = minOffset;
				Iterator entries = documentMap.iterator();
				while (entries.hasNext()) {
					IndexOffset documentOffset = IndexOffset.fromDocument((Document) ((Map.Entry) entries.next()).getValue());
					if (documentOffset.compareTo(indexOffset) > 0) {
						indexOffset = documentOffset;
					}
				}
				// Keeps the larger batch id. For example, an old id of 7 with overlays up to 9
				// gives 9, while no overlays (-1) keeps 7.
				IndexOffset newOffset = new IndexOffset(indexOffset.readTime, indexOffset.documentKey, Math.max(result.batchId, minOffset.largestBatchId));
				Object[] objArr = {newOffset};
				Logger2.debug("IndexBackfiller", "Updating offset: %s", 1, objArr);
				DocumentVersion readTime = newOffset.readTime;
				Preconditions2.check(indexManager2.started, "IndexManager not started");
				// The sequence number is incremented once per group. Every index of the group then
				// gets that same number and the new offset, both in index_state and through
				// saveIndex.
				indexManager2.sequenceNumber++;
				for (IndexEntry indexEntry : indexManager2.getIndexes(collectionGroup)) {
					indexManager2.db.execute("REPLACE INTO index_state (index_id, uid,  sequence_number, read_time_seconds, read_time_nanos, document_key, largest_batch_id) VALUES(?, ?, ?, ?, ?, ?, ?)", new Object[]{Integer.valueOf(indexEntry.id), indexManager2.uid, Long.valueOf(indexManager2.sequenceNumber), Long.valueOf(readTime.timestamp.seconds), Integer.valueOf(readTime.timestamp.nanos), com.bumptech.glide.d.n(newOffset.documentKey.path), Integer.valueOf(newOffset.largestBatchId)});
					indexManager2.saveIndex(new IndexEntry(indexEntry.id, indexEntry.collectionGroup, indexEntry.segments, new IndexSequence(indexManager2.sequenceNumber, newOffset)));
				}
				// The budget shrinks by the number of documents indexed; reaching zero or below
				// ends the loop.
				remaining -= documentMap.size();
				processedGroups.add(collectionGroup);
			} else {
				break;
			}
		}
		return Integer.valueOf(maxDocuments - remaining);
	}

	public final void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
		GPMarketActivity.handleProductDetailsResult((GPMarketActivity) this.target, billingResult, queryProductDetailsResult);
	}

	public final void useCustomButtonUpdated() {
		ApsInterstitialActivity.a((ApsInterstitialActivity) this.target);
	}

	public final void onPaidEvent(AdValue adValue) {
		int kind = this.kind;
		Object target = this.target;
		// Kind 17 treats the target as a banner and every other kind as an interstitial; both
		// forward the paid AdValue.
		switch (kind) {
			case 17:
				AdmobBannerImpl.b((AdmobBannerImpl) target, adValue);
				return;
			default:
				AdmobInterstitialImpl$load$requestListener$1.c((AdmobInterstitialImpl) target, adValue);
				return;
		}
	}

	@Override // com.google.android.exoplayer2.video.VideoFrameReleaseHelper.DisplayHelper.Listener
	public final void onDefaultDisplayChanged(Display display) {
		VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) this.target, display);
	}

	public final void onConsentFormLoadFailure(ConsentManagerError consentManagerError) {
		// The target is cast to the dismissed-listener type and handed over with the load error.
		ConsentManager.a((OnConsentFormDismissedListener) this.target, consentManagerError);
	}

	public final void onTouchExplorationStateChanged(boolean enabled) {
		com.google.android.material.textfield.h_2 delegate = (com.google.android.material.textfield.h_2) this.target;
		AutoCompleteTextView autoCompleteTextView = delegate.h;
		// Returns without any change when the delegate has no view or when the d.t call returns
		// true for it.
		if (autoCompleteTextView == null || com.bumptech.glide.d.t(autoCompleteTextView)) {
			return;
		}
		// The view is hidden from accessibility while touch exploration is on.
		ViewCompat.setImportantForAccessibility(delegate.d_3, enabled ? ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO : ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
	}

	public final void onConsentFormDismissed(ConsentManagerError consentManagerError) {
		com.appodeal.ads.regulator.n_2 consentRegulator = (com.appodeal.ads.regulator.n_2) this.target;
		// A null error reports a_2.a; otherwise the error is wrapped in a new c and reported
		// through the same c method.
		if (consentManagerError == null) {
			consentRegulator.c(com.appodeal.ads.regulator.a_2.a);
		} else {
			consentRegulator.c(new com.appodeal.ads.regulator.c(consentManagerError));
		}
	}
}
