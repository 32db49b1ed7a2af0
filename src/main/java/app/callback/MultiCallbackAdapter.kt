/*
 * Routes callbacks from many listener and functional interfaces into one adapter: the integer kind
 * picks a branch, and target is cast to whatever type that branch needs. Several branches run SQL
 * inside a transaction that commits only if every query and write finishes. Other branches handle
 * campaign responses, document reads from tasks and ad SDK events, many of them by passing target
 * to a static helper. Each branch casts target without checking, so pairing a kind with the wrong
 * target type fails with ClassCastException. Kind 14 builds a kind-18 adapter whose cursor-reading
 * apply consumes its query.
 */
package app.callback

import app.bridge.o_2
import android.app.Application
import android.database.Cursor
import android.text.TextUtils
import android.util.Log

import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveFullScreenAdRewardedListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar
import com.google.firebase.messaging.r_2
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse
import com.ironsource.adapters.moloco.MolocoAdapter
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener
import com.smaato.sdk.core.util.fi.BiFunction
import com.smaato.sdk.video.vast.tracking.macro.MacroInjector

import hj.x_2

import io.bidmachine.media3.extractor.mp4.FragmentedMp4Extractor
import io.bidmachine.media3.extractor.mp4.Track

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

import firebase.sessions.r0_2
import firebase.sessions.s0_2

import mj.j_2

import net.pubnative.lite.sdk.DeviceInfo
import net.pubnative.lite.sdk.HyBid
import net.pubnative.lite.sdk.TopicManager
import net.pubnative.lite.sdk.api.RequestManager
import net.pubnative.lite.sdk.contentinfo.AdFeedbackActivity
import net.pubnative.lite.sdk.contentinfo.AdFeedbackView
import net.pubnative.lite.sdk.db.DBManager
import net.pubnative.lite.sdk.db.OnDatabaseResetListener
import net.pubnative.lite.sdk.models.AdRequest
import net.pubnative.lite.sdk.models.AdRequestFactory
import net.pubnative.lite.sdk.mraid.MRAIDView
import net.pubnative.lite.sdk.provider.TopicProvider
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId
import net.pubnative.lite.sdk.utils.browser.BrowserActivity

import oa.k_2

import org.bidon.sdk.adapter.AdEvent
import org.bidon.sdk.ads.Ad

import q5.i_2

import rh.q_2

import s9.c0_2
import s9.g0_2
import s9.q0_2

import w8.h0

import xh.h_2

// One object serving many listener interfaces; [kind] selects the behaviour and [target] is the captured object.
class MultiCallbackAdapter(val target: Any?, val kind: Int) :
    x7.d, h5.d, MolocoInitializationListener, BiFunction<Any?, Any?, Any?>,
    HyBidAdvertisingId.Listener, OnDatabaseResetListener, TopicProvider.Callback, AdRequestFactory.Callback,
    MRAIDView.OnExpandCreativeFailListener, BrowserActivity.WebViewCloseListener, InneractiveFullScreenAdRewardedListener,
    s5.b, g7.g_2, r5.e, nm.b, x9.a_2, jm.d, Continuation<Any?, Any?>, x_2 {

    /**
     * Discards h and keeps only c with kind 28, which matches no case in any when, so such
     * instances always take each else branch.
     */
    constructor(h: h_2, c: q_2) : this(c, 28)

    override fun execute(): Any? {
        when (kind) {
            14 -> {
                val store = target as r5.g_2
                // Rows whose timestamp_ms is below this threshold count as too old; for example,
                // with getTime 10,000 and e.d 3,000 the threshold is 7,000, so a row at 6,999 is
                // removed and a row at 7,000 stays.
                val threshold = store.c.getTime() - store.e.d
                val db = store.m()
                db.beginTransaction()
                var deletedRows: Int
                try {
                    val selectionArgs = arrayOf(threshold.toString())
                    // Counting per transport_name has to happen before the delete, or every group
                    // would read as zero; the kind-18 adapter reports each group's count to
                    // store.q as MESSAGE_TOO_OLD.
                    r5.g_2.t(db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", selectionArgs), MultiCallbackAdapter(store, 18))
                    // Reuses the same selection arguments, so exactly the rows that were counted
                    // get deleted.
                    deletedRows = db.delete("events", "timestamp_ms < ?", selectionArgs)
                    db.setTransactionSuccessful()
                } finally {
                    // endTransaction in finally rolls back unless setTransactionSuccessful was
                    // reached, so a failure in either the count or the delete undoes both.
                    db.endTransaction()
                }

                // Returns the number of rows removed, which is 0 when nothing is older than the
                // threshold.
                return deletedRows
            }
            15 -> {
                val store = (target as q5.g_2).i as r5.g_2
                val db = store.m()
                db.beginTransaction()
                try {
                    // The clearing of log_event_dropped and the new last_metrics_upload_ms value
                    // commit together or not at all; the timestamp is concatenated straight into
                    // the SQL text.
                    db.compileStatement("DELETE FROM log_event_dropped").execute()
                    db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.c.getTime()).execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                return null
            }
            13 -> {
                val store = target as r5.g_2
                val defaultValue = n5.a_2.e
                // The builder's fields are reset before it goes, with the map, into a kind-14 o_2
                // consumer; the value that consumer returns from the cursor is cast to n5.a_2 and
                // returned.
                val builder = r_2(22, false)
                builder.d_3 = null
                builder.e_3 = ArrayList()
                builder.f = null
                builder.c_3 = ""
                val map = HashMap<Any?, Any?>()
                val db = store.m()
                db.beginTransaction()
                val metrics: n5.a_2
                try {
                    metrics = r5.g_2.t(db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf()), o_2(store, map, builder, 14)) as n5.a_2
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                return metrics
            }
            else -> {
                // Default branch: finds every transport context that still has events. DISTINCT
                // makes each context appear once, however many events point at it.
                val initializer = target as i_2
                val db = (initializer.b as r5.g_2).m()
                db.beginTransaction()
                val contexts: List<*>
                try {
                    contexts =
                        r5.g_2.t(db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf()), k_2(13)) as List<*>
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                // Runs after the transaction has ended, calling c.a once per context with 1 and
                // false; an empty result makes no calls.
                for (context in contexts) {
                    initializer.c.a((context as k5.q_2), 1, false)
                }
                return null
            }
        }
    }

    override fun accept(value: Any?) {
        // The cast runs before dispatch, so input that is not a FetchEligibleCampaignsResponse
        // fails in both branches.
        val fetchEligibleCampaignsResponse = value as FetchEligibleCampaignsResponse
        when (kind) {
            19 -> {
                val triggerHolder = target as s9.b
                // A set removes duplicate event names across campaigns, and empty names are
                // skipped, so each distinct trigger event is passed to c_3.a once.
                val contextualEvents = HashSet<String>()
                for (campaign in fetchEligibleCampaignsResponse.getMessagesList()) {
                    val triggerList = campaign.getTriggeringConditionsList()
                    for (triggeringCondition in triggerList) {
                        if (!TextUtils.isEmpty(triggeringCondition.getEvent().getName())) {
                            contextualEvents.add(triggeringCondition.getEvent().getName())
                        }
                    }
                }
                if (contextualEvents.size > 50) {
                    op.d.v("Too many contextual triggers defined - limiting to 50")
                }
                op.d.u("Updating contextual triggers for the following analytics events: $contextualEvents")
                triggerHolder.c_3.a(contextualEvents)
            }
            else -> {
                // Default branch: tracks fresh-install and test-device flags on deviceState and
                // persists them through storage.
                val deviceState = target as s9.r0_2
                // Once b is true, the device is already marked as a test device and later
                // responses change nothing.
                if (!deviceState.b) {
                    val storage: q0_2 = deviceState.a
                    val shouldCheckFreshInstall = deviceState.c
                    // Because of short-circuiting, d is incremented only while c is true; if d
                    // starts at 0, the fifth such call sets c false and stores fresh_install as
                    // false, and later calls stop counting.
                    if (shouldCheckFreshInstall && ++deviceState.d >= 5) {
                        deviceState.c = false
                        storage.a("fresh_install", false)
                    }
                    val campaignProtoList = fetchEligibleCampaignsResponse.getMessagesList();
                    val campaignProtoIterator = campaignProtoList.iterator()
                    // Scans for the first test campaign and returns without changes if there is
                    // none; a single test campaign is enough to set b and store test_device.
                    do {
                        if (!campaignProtoIterator.hasNext()) {
                            return
                        }
                    } while (!campaignProtoIterator.next().getIsTestCampaign())
                    deviceState.b = true
                    storage.a("test_device", true)
                    op.d.v("Setting this device as a test device")
                }
            }
        }
    }

    override fun d(c1: j8.c): Any? {
        return FirebaseInAppMessagingDisplayRegistrar.a(target as FirebaseInAppMessagingDisplayRegistrar, c1)
    }

    override fun apply(first: Any?, second: Any?): Any? {
        val entry = first as Map.Entry<*, *>
        val key = second as String
        return MacroInjector.a(target as MacroInjector, entry, key)
    }

    /**
     * Dispatches on kind; the value from provider.get() goes into a field, a static call or a
     * credentials object, depending on the branch.
     */
    override fun a(provider: x9.b) {
        when (kind) {
            21 -> {
                val holder = target as g0_2
                holder.a = provider.get()
            }
            26 -> {
                val guard = target as x8.a_2
                // Kind 26 calls l5.c.o while holding the lock on guard, so it cannot run at the
                // same time as other code synchronized on that object.
                synchronized(guard) {
                    l5.c.o(provider.get())
                }
            }
            else -> {
                val credentials = target as x8.c
                // Assigning b, calling N and the FirebaseAuth call all happen under one lock, so
                // other code synchronized on credentials never sees b set before N has run; the
                // FirebaseAuth cast requires that the provided value is one.
                synchronized(credentials) {
                    credentials.b = provider.get() as w7.a_2
                    credentials.N()
                    (credentials.b as FirebaseAuth).a(credentials.a)
                }
            }

        }
    }

    override fun g() {
        (target as rg.e).c_3 as c0_2
    }

    override fun apply(input: Any?): Any? {
        when (kind) {
            1 -> {
                val sessionEvent = input as r0_2
                // Kind 1 encodes the session event to a string with s0_2.b.d and returns its bytes
                // in the charset co.a_2.a.
                val encodedEvent: String = s0_2.b.d(sessionEvent)
                Log.d("FirebaseSessions", "Session Event Type: SESSION_START")
                return encodedEvent.toByteArray(co.a_2.a)
            }
            17 -> {
                return (target as FragmentedMp4Extractor).modifyTrack((input as Track))
            }
            else -> {
                // Default branch: reads the rows of the kind-14 count query, where column 0 is
                // COUNT(*) and column 1 is transport_name, so this column order must match that
                // SELECT.
                val cursor = input as Cursor
                val store = target as r5.g_2
                while (cursor.moveToNext()) {
                    val droppedCount: Int = cursor.getInt(0)
                    store.q(
                        droppedCount,
                        n5.c.MESSAGE_TOO_OLD,
                        cursor.getString(1)
                    )
                }
                return null
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            24 -> {
                // Kind 24: getResult throws if the task failed, so target is returned only after a
                // successful task.
                task.getResult()
                return target as w8.g_2
            }
            25 -> {
                val source = target as h0
                if (task.isSuccessful()) {
                    val resultList = task.getResult() as List<*>


                    // Exactly one document is expected; any other count logs through p7.b.U and
                    // throws NullPointerException.
                    if (resultList.size != 1) {
                        p7.b.U("Mismatch in docs returned from document lookup.")
                        throw NullPointerException()
                    }

                    val document = resultList[0] as b9.k_2
                    var result: w8.h_2

                    // When document.d() holds, the document is attached to the result; when e()
                    // holds instead, null is passed; if neither holds, the call fails.
                    if (document.d()) {
                        result =
                            w8.h_2(source.b_3, document.a, document, false, false)
                    } else {
                        if (document.e()) {
                            result =
                                w8.h_2(source.b_3, document.a, null, false, false)
                        } else {
                            p7.b.U("BatchGetDocumentsRequest returned unexpected document type: " + b9.k_2::class.java.canonicalName)
                            throw NullPointerException()
                        }
                    }

                    return result
                } else {
                    // A failed task rethrows its own exception, so callers see the original
                    // failure.
                    throw task.getException()!!
                }

            }
            else -> {
                // Default branch: records the version of each document read into transaction.b.
                // The first read of a key stores its version (document.c, or b9.o_2.c when e()
                // holds); a later read of the same key must match or the call throws with ABORTED.
                val transaction = target as y8.x_2
                if (task.isSuccessful) {
                    val result: List<b9.k_2> =
                        task.getResult() as List<b9.k_2>
                    result.forEach { document: b9.k_2 ->
                        val storedVersion: b9.o_2
                        if (document.d()) {
                            storedVersion = document.c
                        } else if (document.e()) {
                            storedVersion = b9.o_2.c
                        } else {
                            p7.b.U("Unexpected document type in transaction: $document")
                            throw NullPointerException()
                        }
                        val documentVersions = transaction.b;
                        val documentKey = document.a
                        if (documentVersions.containsKey(documentKey)) {
                            val expectedVersion = documentVersions[documentKey] as b9.o_2
                            if (expectedVersion != document.c) {
                                throw w8.r_2(
                                    "Document version changed between two reads.",
                                    w8.q_2.ABORTED
                                )
                            }
                        } else {
                            documentVersions.put(documentKey, storedVersion)
                        }
                    }
                }
                // Returns the task itself in every case; a failed task passes through without
                // recording any versions.
                return task
            }
        }


    }



    override fun onExpandFailed() {
        when (kind) {
            // Kind 8 forwards to AdFeedbackActivity, and every other kind to AdFeedbackView.
            8 -> AdFeedbackActivity.a((target as AdFeedbackActivity));
            else -> AdFeedbackView.a((target as AdFeedbackView));
        }
    }

    override fun onRequestCreated(request: AdRequest) {
        RequestManager.a((target as RequestManager), request);
    }

    override fun onHyBidAdvertisingIdFinish(advertisingId: String?, flag: Boolean?) {
        DeviceInfo.a((target as DeviceInfo), advertisingId, flag);
    }

    override fun onResult(list: List<*>?) {
        TopicManager.a((target as TopicManager), list);
    }

    override fun onWebViewCloseRequested() {
        BrowserActivity.b((target as BrowserActivity));
    }

    override fun onDatabaseReset() {
        when (kind) {
            // Kind 5 forwards to HyBid.c with target as the Application; every other kind clears
            // the table on DBManager.
            5 -> HyBid.c(target as Application)
            else -> (target as DBManager).nukeTable();
        }
    }

    override fun onMolocoInitializationStatus(status: MolocoInitStatus)  {
        MolocoAdapter.a( (target as MolocoAdapter), status);
    }

    override fun onAdRewarded(adSpot: InneractiveAdSpot) {
        // A reward event is emitted only when b.getAd() returns an ad; adSpot is not read.
        val rewardedImpl = target as org.bidon.dtexchange.impl.k_2
        val ad: Ad? = rewardedImpl.b.getAd();
        if (ad != null) {
            rewardedImpl.emitEvent(AdEvent.OnReward(ad, null));
        }
    }

    override fun b(payload: ByteArray?) {
        // Wraps the raw payload with h5.c.DEFAULT before passing it, together with a new kind-13
        // trackselection.e, to H on the target.
        val jsonPayload: h5.a_2 = h5.a_2(payload, h5.c.DEFAULT)
        (target as j_2).H(jsonPayload, io.bidmachine.media3.exoplayer.trackselection.e(13));
    }
}
