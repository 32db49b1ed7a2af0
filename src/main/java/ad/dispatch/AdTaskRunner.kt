/*
 * Packs one deferred call into a Runnable: a constructor stores up to five arguments in fixed
 * slots along with an integer id, and run() later picks the branch for that id. That branch casts
 * each slot to the type it needs and passes them to a single static method. Nothing is computed
 * here. The slots are final after construction and run() only reads them, so each run repeats the
 * same call with the same arguments. The caller must put objects of the right types in the right
 * slots for the chosen id; otherwise the casts fail when the task runs, not when it is built.
 */
package ad.dispatch

import android.app.Activity
import android.content.Context
import android.media.AudioTrack
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.media3.common.util.ConditionVariable
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.work.WorkRequest
import androidx.work.impl.OperationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater

import com.applovin.impl.h2_2
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.g_2
import com.applovin.impl.t2_2
import com.applovin.impl.w9_2
import com.applovin.impl.z0
import com.applovin.sdk.AppLovinAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.inmobi.media.i2_2
import com.inmobi.media.n2
import com.inmobi.media.o2
import com.ironsource.adapters.aps.banner.APSBannerAdListener
import com.ironsource.adapters.aps.banner.APSBannerAdapter
import com.ironsource.adapters.pangle.PangleAdapter
import com.ironsource.adapters.pangle.PangleBannerAdListener
import com.ironsource.adapters.smaato.interstitial.SmaatoInterstitialAdListener
import com.ironsource.adapters.smaato.interstitial.SmaatoInterstitialAdapter
import com.ironsource.adapters.smaato.rewardedvideo.SmaatoRewardedVideoAdListener
import com.ironsource.adapters.smaato.rewardedvideo.SmaatoRewardedVideoAdapter
import com.ironsource.adapters.yandex.banner.YandexBannerAdapter
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.sdk.BannerSmashListener
import com.ironsource.mediationsdk.sdk.InterstitialSmashListener
import com.ironsource.mediationsdk.sdk.RewardedVideoSmashListener
import com.my.tracker.personalize.PersonalizeApiClient
import com.my.tracker.personalize.PersonalizeRequest
import com.smaato.sdk.core.ad.AdRequestParams
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.vungle.ads.VungleAdSize
import com.vungle.ads.internal.downloader.Downloader
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor
import com.vungle.ads.internal.load.MraidJsLoader
import com.vungle.ads.internal.model.AdPayload
import com.vungle.ads.internal.util.PathProvider
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest

import io.bidmachine.ads.networks.vungle.f_2
import io.bidmachine.ads.networks.vungle.l_2
import io.bidmachine.unified.UnifiedBannerAdCallback

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

/**
 * Runs one of several captured ad SDK callbacks; [id] selects which one.
 */
class AdTaskRunner : Runnable {
    /**
     * Branch selector read by run(). Values 0 through 14 pick a specific call, and any other
     * value, including a negative one, takes the final else branch.
     */
    @JvmField
    val id: Int

    /**
     * The five argument slots are untyped, so a type that does not match the branch shows up only
     * as a cast failure inside run(). A null also fails, because every branch casts each slot to a
     * non-null type.
     */
    @JvmField
    val first: Any?

    @JvmField
    val fifth: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    constructor(
        layout: IronSourceBannerLayout?,
        listener: BannerSmashListener?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        id: Int,
    ) {
        // This constructor takes the banner layout and the banner listener first but stores the
        // listener in fifth, not second. That matches branches 6 and 14, which read first as the
        // layout and fifth as the listener and pass fifth as their call's second argument.
        this.id = id
        first = layout
        fifth = listener
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * General form: each argument goes to the slot of the same name, so slot order is parameter
     * order.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, id: Int) {
        this.id = id
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Every branch makes exactly one static call using all five slots. Most pass them in slot
     * order, first to fifth; only branches 6 and 14 move fifth up to the second position. The
     * local vals are just named casts and never change the order.
     */
    override fun run() {
        when (id) {
            // Second is cast to Ref.ObjectRef, a mutable box, so the callee and whoever built this
            // task share whatever value it holds.
            0 -> APSBannerAdapter.b(
                first as APSBannerAdListener,
                second as Ref.ObjectRef<*>,
                third as ISBannerSize,
                fourth as APSBannerAdapter,
                fifth as BannerSmashListener,
            )

            // Cases 1 and 11 share one argument layout: track, listener, handler, track config and
            // condition variable. They resolve against two separately packaged sets of audio
            // types, so an instance built for one of these ids fails its casts when run under the
            // other.
            1 -> {
                val handler = third as Handler
                DefaultAudioSink.a(
                    first as AudioTrack,
                    second as AudioSink.Listener,
                    handler,
                    fourth as AudioSink.AudioTrackConfig,
                    fifth as ConditionVariable,
                )
            }

            // The String in second is passed straight through next to the operation. The callback
            // is cast only to Function0<*>, so its result type is not checked here.
            2 -> {
                val callback = fourth as Function0<*>
                val operation = third as OperationImpl
                WorkerUpdater.a(first as WorkManagerImpl, second as String, operation, callback, fifth as WorkRequest)
            }

            // Needs a Lifecycle in second and an ad in third, with the container and context
            // passed last in slot order.
            3 -> {
                val container = fourth as ViewGroup
                val context = fifth as Context
                h2_2.b(first as h2_2, second as Lifecycle, third as AppLovinAd, container, context)
            }

            // The listener is cast to a nested type written out by its full path rather than
            // imported.
            4 -> {
                val activity = fourth as Activity
                val listener = fifth as com.applovin.impl.mediation.ads.a_2.a_3
                MediationServiceImpl.e(first as MediationServiceImpl, second as t2_2, third as g_2, activity, listener)
            }

            // Despite the locals, nothing is reordered: view, frame, observer and target go out in
            // slot order after first.
            5 -> {
                val observer = fourth as ViewTreeObserver
                val target = fifth as w9_2
                val view = second as View
                val frame = third as FrameLayout
                z0.e(first as z0, view, frame, observer, target)
            }

            // Pairs with the first constructor: the layout is in first and the banner listener in
            // fifth, which becomes the call's second parameter. The placement String, the request
            // and its listener follow.
            6 -> {
                val request = third as PAGBannerRequest
                val listener = fourth as PangleBannerAdListener
                val placement = second as String
                PangleAdapter.a(first as IronSourceBannerLayout, fifth as BannerSmashListener, placement, request, listener)
            }

            // The Handler in fourth is passed along with the completion listener in fifth. Which
            // thread the listener runs on is decided by the callee.
            7 -> {
                val handler = fourth as Handler
                val listener = fifth as PersonalizeApiClient.OnCompleteListener
                PersonalizeApiClient.b(
                    first as PersonalizeApiClient,
                    second as String,
                    third as PersonalizeRequest,
                    handler,
                    listener,
                )
            }

            // Three slots must hold Strings (third, fourth and fifth). Second is cast to List<*>,
            // so its element types are not checked here.
            8 -> {
                val fourthText = fourth as String
                val fifthText = fifth as String
                SmaatoSdkRepository.c(first as SmaatoSdkRepository, second as List<*>, third as String, fourthText, fifthText)
            }

            9 -> {
                val downloader = fourth as Downloader
                val executor = fifth as VungleThreadPoolExecutor
                MraidJsLoader.a(
                    first as MraidJsLoader.DownloadResultListener,
                    second as AdPayload,
                    third as PathProvider,
                    downloader,
                    executor,
                )
            }

            // The listener in fourth and the banner size in fifth go last, in slot order.
            10 -> {
                val listener = fourth as l_2
                val callback = second as UnifiedBannerAdCallback
                val context = third as Context
                f_2.b(first as f_2, callback, context, listener, fifth as VungleAdSize)
            }

            // Same layout as case 1, using the separately packaged audio types.
            11 -> {
                val handler = third as Handler
                io.bidmachine.media3.exoplayer.audio.DefaultAudioSink.a(
                    first as AudioTrack,
                    second as io.bidmachine.media3.exoplayer.audio.AudioSink.Listener,
                    handler,
                    fourth as io.bidmachine.media3.exoplayer.audio.AudioSink.AudioTrackConfig,
                    fifth as io.bidmachine.media3.common.util.ConditionVariable,
                )
            }

            // Cases 12 and 13 share one layout: request params in first, a smash listener in
            // second, the adapter in third, a String in fourth and an ad listener in fifth. They
            // differ only in the interstitial versus rewarded types and in which static method is
            // called.
            12 -> {
                val adListener = fifth as SmaatoInterstitialAdListener
                val smashListener = second as InterstitialSmashListener
                val adapter = third as SmaatoInterstitialAdapter
                SmaatoInterstitialAdapter.a(first as AdRequestParams, smashListener, adapter, fourth as String, adListener)
            }

            13 -> {
                val adListener = fifth as SmaatoRewardedVideoAdListener
                val smashListener = second as RewardedVideoSmashListener
                val adapter = third as SmaatoRewardedVideoAdapter
                SmaatoRewardedVideoAdapter.b(first as AdRequestParams, smashListener, adapter, fourth as String, adListener)
            }

            // As in case 6, fifth holds the banner listener and moves to the second position,
            // which fits the first constructor. The adapter, banner view and ad request follow.
            14 -> {
                val bannerView = third as BannerAdView
                val listener = fifth as BannerSmashListener
                val adapter = second as YandexBannerAdapter
                YandexBannerAdapter.a(first as IronSourceBannerLayout, listener, adapter, bannerView, fourth as AdRequest)
            }

            else -> {
                // Every id not listed above lands here, so an id meant for another branch has its
                // slots cast to these types instead.
                val params = fourth as o2
                val webView = fifth as WebView
                n2.a(first as n2, second as i2_2, third as Handler, params, webView)
            }
        }
    }
}
