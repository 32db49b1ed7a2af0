/*
 * Packs one deferred call into a Runnable so it can be posted to a thread or executor and run
 * later. The constructor captures a receiver object, two arguments and a variant number, and run
 * switches on the variant to choose what to do with them. Variant 0 does real work: it assigns a
 * new listen target id on a local store and records the target's data in the target cache.
 * Variants 1 through 28 each cast the three captured values and pass them to one static helper of
 * a media, database, work or ad library. Any other value runs the final branch. Only the captured
 * fields carry state, so running the same instance again repeats the same branch, and for variant
 * 0 that allocates another id.
 */
package app.bridge

import android.app.Activity
import android.graphics.Bitmap
import android.os.Handler
import android.view.View
import android.webkit.ValueCallback
import android.widget.ImageView
import androidx.browser.customtabs.CustomTabsSession
import androidx.media3.common.Format
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.room.QueryInterceptorDatabase
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.utils.futures.SettableFuture
import com.amazon.aps.ads.util.adview.ApsAdViewImpl
import com.amazon.aps.shared.util.ApsAsyncUtil
import com.amazon.aps.shared.util.ApsResult
import com.amazon.device.ads.DtbOmSdkSessionManager
import com.applovin.impl.a1_2
import com.applovin.impl.d5_2
import com.applovin.impl.g4_2
import com.applovin.impl.l2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.q4_2
import com.applovin.impl.r4_2
import com.applovin.impl.s3_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.u0_2
import com.applovin.impl.x7_2
import com.applovin.impl.y1_2
import com.applovin.impl.z1_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinPostbackListener
import com.appodeal.ads.j1_2
import com.appodeal.ads.k5_2
import com.appodeal.ads.m1_2
import com.appodeal.ads.z5_2
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose
import com.ironsource.adapters.aps.interstitial.APSInterstitialAdListener
import com.ironsource.adapters.aps.interstitial.APSInterstitialAdapter
import com.ironsource.adapters.aps.rewardedvideo.APSRewardedVideoAdListener
import com.ironsource.adapters.aps.rewardedvideo.APSRewardedVideoAdapter
import com.smaato.sdk.rewarded.EventListener
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications
import query.Target
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref

/**
 * Runnable whose [run] performs one of several deferred calls, chosen by [variant],
 * on [sdk] with [target] and [arg].
 */
class DeferredRunnable(
    val sdk: Any,
    val target: Any?,
    val arg: Any?,
    val variant: Int,
) : Runnable {

    /**
     * Every cast is an unchecked as, so a captured value of the wrong type throws
     * ClassCastException when run executes. Nullable casts let a null argument through to the
     * helper. The receiver is always cast to a non-null type, and variant 0 also needs a non-null
     * holder and query.
     */
    override fun run() {
        // Any variant outside 0 to 28, including negative values, reaches the else branch.
        when (this.variant) {
            0 -> {
                val store = sdk as LocalStore
                val generator = store.targetIdGenerator
                // The generator hands out its current nextId and moves it forward by two, so ids
                // from one generator keep the same parity. With nextId 4, this target gets 4 and
                // the next allocation gets 6.
                val targetId = generator.nextId
                generator.nextId = targetId + 2
                // The id is written into the caller's holder before the cache is touched, so the
                // caller can read both the id and the data from the holder once run returns.
                val holder = target as TargetHolder
                holder.targetId = targetId
                // The sequence number is read from the persistence reference delegate at the
                // moment of allocation and is stored inside the new target data.
                val sequenceNumber = store.persistence.referenceDelegate().currentSequenceNumber()
                val purpose = QueryPurpose.LISTEN
                val query = arg as Target
                val targetData = TargetData(query, targetId, sequenceNumber, purpose)
                holder.data = targetData
                val cache = store.targetCache
                // The target data is saved first. The steps below only raise the cache's recorded
                // maxima and count, and then call writeMetadata once after all of them.
                cache.save(targetData)
                val highestTargetId = cache.highestTargetId
                val newTargetId = targetData.targetId
                // The highest id only ever moves up. If the cache already records 10 and this
                // target got 6, it stays at 10.
                if (newTargetId > highestTargetId) {
                    cache.highestTargetId = newTargetId
                }
                val highestSequenceNumber = cache.highestSequenceNumber
                val newSequenceNumber = targetData.sequenceNumber
                // Like the id, the highest sequence number is replaced only by a strictly larger
                // value; an equal one leaves it unchanged.
                if (newSequenceNumber > highestSequenceNumber) {
                    cache.highestSequenceNumber = newSequenceNumber
                }
                // The count grows by one on each run of this branch.
                cache.targetCount += 1L
                cache.writeMetadata()
            }
            // Variants 1 to 28 follow one pattern. The receiver is cast to the helper's receiver
            // type, target and arg are cast to its argument types, and the static helper does the
            // work.
            1 -> {
                val listener = target as EventListener?
                val error = arg as Throwable?
                RewardedAdEventListenerNotifications.m(listener, sdk as RewardedAdEventListenerNotifications, error)
            }
            2 -> {
                val format = target as Format?
                val evaluation = arg as DecoderReuseEvaluation?
                AudioRendererEventListener.EventDispatcher.h(sdk as AudioRendererEventListener.EventDispatcher, format, evaluation)
            }
            3 -> {
                val listener = target as DrmSessionEventListener?
                val error = arg as Exception?
                DrmSessionEventListener.EventDispatcher.e(sdk as DrmSessionEventListener.EventDispatcher, listener, error)
            }
            4 -> {
                val listener = target as MediaSourceEventListener?
                val data = arg as MediaLoadData?
                MediaSourceEventListener.EventDispatcher.e(sdk as MediaSourceEventListener.EventDispatcher, listener, data)
            }
            5 -> {
                val format = target as Format?
                val evaluation = arg as DecoderReuseEvaluation?
                VideoRendererEventListener.EventDispatcher.h(sdk as VideoRendererEventListener.EventDispatcher, format, evaluation)
            }
            6 -> {
                // Variants 6 and 7 both go to the query-interceptor database. Variant 6 passes an
                // SQL string with an array of bind arguments, and variant 7 passes the string with
                // a list.
                val sql = target as String?
                val bindArgs = arg as Array<Any?>?
                QueryInterceptorDatabase.i(sdk as QueryInterceptorDatabase, sql, bindArgs)
            }
            7 -> {
                val list = arg as ArrayList<*>?
                QueryInterceptorDatabase.b(sdk as QueryInterceptorDatabase, target as String?, list)
            }
            8 -> {
                // The settable future is the receiver here; the work manager and request are
                // forwarded with it to WorkerUpdater.
                val workManager = target as WorkManagerImpl?
                val request = arg as WorkRequest?
                WorkerUpdater.b(sdk as SettableFuture<*>, workManager, request)
            }
            9 -> {
                // The interstitial and rewarded variants pass the Kotlin Ref holder itself, not
                // its element, so the helper sees whatever the holder contains when this runs.
                val ref = arg as Ref.ObjectRef<*>?
                APSInterstitialAdapter.a(sdk as APSInterstitialAdListener, target as APSInterstitialAdapter?, ref)
            }
            10 -> {
                val ref = arg as Ref.ObjectRef<*>?
                APSRewardedVideoAdapter.a(sdk as APSRewardedVideoAdListener, target as APSRewardedVideoAdapter?, ref)
            }
            11 -> {
                val script = target as String?
                val callback = arg as ValueCallback<*>?
                ApsAdViewImpl.e(sdk as ApsAdViewImpl, script, callback)
            }
            12 -> {
                // Here arg is passed without any cast, so a value of any type, or null, reaches
                // the helper.
                val result = target as ApsResult?
                ApsAsyncUtil.a(sdk as ApsAsyncUtil.ApsExecutionListener, result, arg)
            }
            13 -> {
                val anchorView = target as View?
                val purpose = arg as FriendlyObstructionPurpose?
                DtbOmSdkSessionManager.c(sdk as DtbOmSdkSessionManager, anchorView, purpose)
            }
            14 -> {
                val ad = target as com.applovin.impl.sdk.ad.b?
                val session = arg as CustomTabsSession?
                a1_2.c(sdk as a1_2, ad, session)
            }
            15 -> {
                val list = target as List<*>?
                val session = arg as CustomTabsSession?
                a1_2.a(sdk as a1_2, list, session)
            }
            16 -> {
                val first = target as String?
                val second = arg as String?
                com.applovin.impl.adview.a_2.m(sdk as com.applovin.impl.adview.a_2, first, second)
            }
            17 -> {
                val r4 = target as r4_2?
                val q4 = arg as q4_2.a_2?
                d5_2.e(sdk as d5_2, r4, q4)
            }
            18 -> {
                val executor = target as Executor?
                val g4 = arg as g4_2.b?
                g4_2.a(sdk as g4_2, executor, g4)
            }
            19 -> {
                val id = target as String?
                val ad = arg as MaxAd?
                l2.B(sdk as MaxAdReviewListener, id, ad)
            }
            20 -> {
                val adView = target as com.applovin.impl.mediation.ads.a_2.a_3?
                val mediated = arg as com.applovin.impl.mediation.d.b?
                MaxAdViewImpl.m(sdk as MaxAdViewImpl, adView, mediated)
            }
            21 -> {
                val id = target as String?
                val error = arg as MaxError?
                MaxFullscreenAdImpl.b.a(sdk as MaxFullscreenAdImpl.b, id, error)
            }
            22 -> {
                val text = target as String?
                val runnable = arg as Runnable?
                s3_2.d(sdk as s3_2, text, runnable)
            }
            23 -> {
                val view = target as View?
                val list = arg as List<*>?
                s3_2.g(sdk as s3_2, view, list)
            }
            24 -> {
                val request = target as com.applovin.impl.sdk.network.d?
                val listener = arg as AppLovinPostbackListener?
                com.applovin.impl.sdk.network.b.e(sdk as com.applovin.impl.sdk.network.b, request, listener)
            }
            25 -> {
                val bitmap = target as Bitmap?
                val imageView = arg as ImageView?
                ImageViewUtils.g(sdk as com.applovin.impl.sdk.j_2, bitmap, imageView)
            }
            26 -> {
                val q0 = target as com.applovin.impl.q0_2?
                val activity = arg as Activity?
                u0_2.b(sdk as u0_2, q0, activity)
            }
            27 -> {
                val request = target as com.applovin.impl.sdk.network.e?
                val listener = arg as AppLovinPostbackListener?
                x7_2.f(sdk as x7_2, request, listener)
            }
            28 -> {
                val y1 = target as y1_2?
                val list = arg as List<*>?
                z1_2.b(sdk as z1_2, y1, list)
            }
            else -> {
                @Suppress("UNUSED_VARIABLE")
                val handler: Handler? = j1_2.a
                // The else branch renames the current thread before calling e on the receiver's a
                // field. The name is not restored after run returns, so on a pooled thread later
                // tasks keep running under it.
                Thread.currentThread().name = "ApdNotifyAdClosed"
                (sdk as m1_2).a.e(target as z5_2?, arg as k5_2?)
            }
        }
    }
}
