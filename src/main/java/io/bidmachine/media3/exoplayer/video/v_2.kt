/*
 * Wraps one deferred call in a Runnable. The constructor stores a case number, a target object and
 * a payload, and run() switches on the case number. Each case casts both objects to the types it
 * expects, then hands them to a helper or runs a short inline sequence. Most cases forward
 * straight to a static helper on the target's class. A few carry their own logic: uploading
 * through the transport runtime and then releasing a latch, removing a listener under a lock, or
 * building and sending banner requests. Any case number outside 0 to 28 falls into the
 * experiment-activation branch.
 */
package io.bidmachine.media3.exoplayer.video

import android.app.Activity
import android.app.job.JobParameters
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import com.facebook.ads.AdSize
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.inappmessaging.ExperimentPayloadProto.ExperimentPayload
import com.ogury.ad.internal.e5_2
import com.ogury.ad.internal.v8_2
import com.smaato.sdk.core.violationreporter.AdQualityViolationReporter
import com.smaato.sdk.video.vast.widget.element.VastElementView
import com.vungle.ads.internal.persistence.FilePreferences

import io.bidmachine.PriceFloorParams
import io.bidmachine.banner.BannerRequest
import io.bidmachine.banner.BannerSize
import io.bidmachine.banner.BannerView
import io.bidmachine.media3.common.VideoSize
import io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import io.bidmachine.media3.ui.PlayerView
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd
import io.bidmachine.rendering.model.PrivacySheetParams

import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch

import kotlin.jvm.functions.Function1

import net.pubnative.lite.sdk.utils.HyBidAdvertisingId
import net.pubnative.lite.sdk.utils.PNBitmapDownloader
import net.pubnative.lite.sdk.viewability.ViewabilityManager
import net.pubnative.lite.sdk.views.endcard.HyBidEndCardView
import net.pubnative.lite.sdk.vpaid.CloseButtonListener

import org.bidon.sdk.adapter.AdEvent
import org.bidon.sdk.adapter.DemandId
import org.bidon.sdk.ads.banner.BannerFormat
import org.bidon.sdk.ads.banner.BannerManager
import org.bidon.sdk.ads.banner.`BannerManager$showAd$1$1`
import org.bidon.sdk.ads.banner.`BannerManager$showAd$1$2`
import org.bidon.sdk.ads.banner.helper.DeviceInfo
import org.bidon.sdk.ads.banner.render.AdRendererImpl
import org.bidon.sdk.ads.interstitial.InterstitialImpl
import org.bidon.sdk.ads.rewarded.RewardedImpl
import org.bidon.sdk.config.BidonError
import org.bidon.sdk.stats.models.BidType

import sg.bigo.ads.api.BannerAdLoader
import sg.bigo.ads.api.BannerAdRequest
import sg.bigo.ads.api.b_2

import abt.AbTesting
import abt.AbtException
import abt.ExperimentInfo
import delivery.TransportHolder
import experiments.ExperimentTracker
import logging.Logger
import com.google.android.datatransport.Priority
import registry.ListenerRegistry
import registry.RegistryOwner
import release.Releaser
import reports.ReportQueue
import results.ResultDispatcher
import tasks.TaskScheduler
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.TransportRuntime

/** Runs one of several deferred calls, chosen by [caseId], on [target] with [payload]. */
class v_2(val caseId: Int, val target: Any?, val payload: Any?) : Runnable {
    /**
     * Each case casts target and payload with as, so a case number paired with objects of other
     * types throws a cast exception out of run rather than being skipped.
     */
    override fun run() {
        when (caseId) {
            0 -> {
                VideoRendererEventListener.EventDispatcher.j(target as VideoRendererEventListener.EventDispatcher, payload as VideoSize)
            }

            1 -> {
                SphericalGLSurfaceView.b(target as SphericalGLSurfaceView, payload as SurfaceTexture)
            }

            2 -> {
                PlayerView.a(target as PlayerView, payload as Bitmap)
            }

            3 -> {
                FullScreenAd.l(target as FullScreenAd, payload as PrivacySheetParams)
            }

            4 -> {
                io.bidmachine.rendering.internal.adform.video.a_2.g(target as io.bidmachine.rendering.internal.adform.video.a_2, payload as String)
            }

            5 -> {
                io.bidmachine.rendering.internal.adform.video.d.a(target as io.bidmachine.rendering.internal.adform.video.d, payload as Uri)
            }

            6 -> {
                FilePreferences.a(target as FilePreferences, payload as HashMap<*, *>)
            }

            7 -> {
                val t = target as ReportQueue

                try {
                    val holder: TransportHolder = t.transportHolder
                    val priority = Priority.HIGHEST
                    // The holder's transport is cast to TransportContext and given HIGHEST
                    // priority before the uploader is called with it; a wrong type here throws,
                    // and the catch below absorbs that too.
                    val context = (holder.transport as TransportContext).withPriority(priority)
                    TransportRuntime.getInstance().uploader.logAndUpdateState(context, 1)
                } catch (exception: Exception) {
                    // Upload failures are ignored; the latch is released regardless.
                }

                // The latch is counted down only after the upload attempt has returned or thrown,
                // so a thread waiting on it resumes after that attempt.
                val p = payload as CountDownLatch
                p.countDown()
            }

            8 -> {
                e5_2.a(target as String, payload as e5_2)
            }

            9 -> {
                v8_2.a(target as v8_2, payload as Function1<*, *>)
            }

            10 -> {
                ResultDispatcher.deliver(target as ResultDispatcher, payload)
            }

            11 -> {
                HyBidAdvertisingId.b(target as HyBidAdvertisingId, payload as HyBidAdvertisingId.Listener)
            }

            12 -> {
                PNBitmapDownloader.a(target as PNBitmapDownloader, payload as Bitmap)
            }

            13 -> {
                PNBitmapDownloader.b(target as PNBitmapDownloader, payload as Exception)
            }

            14 -> {
                ViewabilityManager.a(target as ViewabilityManager, payload as android.app.Application)
            }

            15 -> {
                HyBidEndCardView.b(target as HyBidEndCardView, payload as CloseButtonListener)
            }

            16 -> {
                val t = target as TaskScheduler
                // The flag is reset before the payload runs, so it is already false even if the
                // payload throws.
                t.scheduled.set(false)
                val p = payload as Runnable
                p.run()
            }

            17 -> {
                val t = target as ListenerRegistry
                val p = payload
                // A null payload throws here, before the lock is taken or anything is removed.
                Preconditions.checkNotNull(p)
                // Removal from the map, removal from the queue and the release all happen while
                // holding the owner's lock, so code synchronizing on the same lock never sees only
                // some of the three steps done.
                synchronized((t.owner as RegistryOwner).lock) {
                    @Suppress("UNCHECKED_CAST")
                    (t.listenersByKey as HashMap<Any?, Any?>).remove(p)
                    @Suppress("UNCHECKED_CAST")
                    (t.listenerQueue as ConcurrentLinkedQueue<Any?>).remove(p)
                    Releaser.DEFAULT.release(p)
                }
            }

            18 -> {
                val p = payload as org.bidon.bidmachine.a_2
                // The banner view is created from the application context and stored on the target
                // before the request is built, so it stays set even when the RTB check below
                // returns early.
                val context = p.c.applicationContext
                val bannerView = BannerView(context)
                val t = target as org.bidon.bidmachine.impl.c
                t.e = bannerView
                val adType = p.b.bidType
                var builder = BannerRequest.Builder()
                if (adType == BidType.CPM) {
                    builder.setNetworks("")
                }
                // Example: Adaptive on a device that DeviceInfo reports as a tablet gets 728x90,
                // otherwise 320x50; the other three formats map to fixed sizes.
                val bannerSize = when (p.d) {
                    BannerFormat.Banner -> BannerSize.Size_320x50
                    BannerFormat.LeaderBoard -> BannerSize.Size_728x90
                    BannerFormat.MRec -> BannerSize.Size_300x250
                    BannerFormat.Adaptive -> {
                        if (DeviceInfo.isTablet()) {
                            BannerSize.Size_728x90
                        } else {
                            BannerSize.Size_320x50
                        }
                    }
                }
                // The floor is p.a, added as a single price floor; the timeout is p.e passed
                // through toInt; the listener is constructed with the target and the bid type.
                builder = builder.setSize(bannerSize)
                    .setPriceFloorParams(PriceFloorParams().addPriceFloor(p.a))
                    .setCustomParams(p.f)
                    .setLoadingTimeOut(p.e.toInt())
                    .setListener(org.bidon.bidmachine.impl.b(t, adType))
                // RTB requests need a bid payload. If it is missing or setBidPayload returns null,
                // a LoadFailed event with IncorrectAdUnit is emitted, and run returns without
                // building or storing a request.
                if (adType == BidType.RTB) {
                    val bidPayload = p.g
                    if (bidPayload == null || builder.setBidPayload(bidPayload) == null) {
                        val demandId: DemandId = t.b.demandId
                        val unit = BidonError.IncorrectAdUnit(demandId, "payload")
                        t.emitEvent(AdEvent.LoadFailed(unit))
                        return
                    }
                }
                // Reached for any non-RTB bid type, or for RTB with an accepted payload; the
                // request is stored on the target before it is sent.
                val bannerRequest: BannerRequest = builder.build()
                t.d = bannerRequest
                bannerRequest.request(p.c.applicationContext)
            }

            19 -> {
                val t = target as BannerAdLoader
                val p = payload as BannerAdRequest.Builder
                // The builder is built only when this runnable executes, so the request reflects
                // the builder's state at that moment.
                val bannerAdRequest: b_2 = p.build()
                t.loadAd(bannerAdRequest)
            }

            20 -> {
                val t = target as org.bidon.meta.impl.b
                val context = t.a.applicationContext
                // Example: Adaptive resolves to BANNER_HEIGHT_90 on tablets and BANNER_HEIGHT_50
                // elsewhere, while the fixed Banner format uses BANNER_320_50.
                val adSize = when (t.b) {
                    BannerFormat.Banner -> AdSize.BANNER_320_50
                    BannerFormat.LeaderBoard -> AdSize.BANNER_HEIGHT_90
                    BannerFormat.MRec -> AdSize.RECTANGLE_HEIGHT_250
                    BannerFormat.Adaptive -> {
                        if (DeviceInfo.isTablet()) {
                            AdSize.BANNER_HEIGHT_90
                        } else {
                            AdSize.BANNER_HEIGHT_50
                        }
                    }
                }
                val bannerView = com.facebook.ads.AdView(
                    context,
                    t.e,
                    adSize
                )
                // The new view is stored on the payload before loading, and the ad listener is
                // constructed with the payload and the target.
                val p = payload as org.bidon.meta.impl.d
                p.c = bannerView
                // The load config carries the target's f value as the bid; loadAd then starts the
                // request with that config.
                val loadAdConfig = bannerView
                    .buildLoadAdConfig()
                    .withAdListener(org.bidon.meta.impl.c(p, t))
                    .withBid(t.f)
                    .build()
                bannerView.loadAd(loadAdConfig)
            }

            21 -> {
                `BannerManager$showAd$1$1`.b(target as BannerManager, payload as BidonError)
            }

            22 -> {
                `BannerManager$showAd$1$2`.a(target as org.bidon.sdk.ads.banner.BannerView, payload as BannerManager)
            }

            23 -> {
                AdRendererImpl.d(target as FrameLayout, payload as View)
            }

            24 -> {
                InterstitialImpl.a(target as InterstitialImpl, payload as Activity)
            }

            25 -> {
                RewardedImpl.f(target as RewardedImpl, payload as Activity)
            }

            26 -> {
                AdQualityViolationReporter.a(target as AdQualityViolationReporter, payload as String)
            }

            // Passing false to jobFinished tells the job scheduler not to reschedule this job.
            27 -> {
                (target as JobInfoSchedulerService).jobFinished(payload as JobParameters, false)
            }

            28 -> {
                VastElementView.g(target as VastElementView, payload as String)
            }

            else -> {
                // Reached for every caseId not matched above, including negative values.
                val p = payload as ExperimentPayload
                val t = target as ExperimentTracker
                try {
                    Logger.debug("Updating active experiment: " + p.toString())
                    val abTesting: AbTesting = t.abTesting
                    // The start time becomes a Date built from its millisecond value; the trigger
                    // timeout and time to live are passed as given.
                    val info = ExperimentInfo(
                        p.experimentId,
                        p.variantId,
                        p.triggerEvent,
                        Date(p.experimentStartTimeMillis),
                        p.triggerTimeoutMillis,
                        p.timeToLiveMillis
                    )
                    // Both the availability check and the map validation may throw AbtException,
                    // in which case no experiment is added.
                    abTesting.checkAnalyticsAvailable()
                    ExperimentInfo.validateInfoMap(info.toStringMap())
                    // Validation runs on the full map first. Then triggerEvent is removed from a
                    // map taken from info, and the experiment is rebuilt from it, so
                    // addExperiments receives one entry without the trigger event.
                    val list = ArrayList<ExperimentInfo>()
                    val map = info.toStringMap()
                    map.remove("triggerEvent")
                    list.add(ExperimentInfo.fromMap(map))
                    abTesting.addExperiments(list)
                } catch (exception: AbtException) {
                    // Only AbtException is caught and logged under the FIAM.Headless tag; any
                    // other exception propagates out of run.
                    Log.e(
                        "FIAM.Headless",
                        "Unable to set experiment as active with ABT, missing analytics?\n" + exception.message
                    )
                }
            }
        }
    }
}
