/*
 * Runs one deferred action picked by kind, applying it to target after casting target to the type
 * that action needs. Whoever posts an instance must pair the target with its matching kind,
 * because a mismatched pair makes the cast throw a ClassCastException inside run(). Many branches
 * just forward to a static helper. Others clear scheduling flags, publish pending values, start
 * showing an ad, retry a load or scroll an image carousel.
 */
package app.dispatch2

import android.util.Log

import androidx.core.view.children

import com.inmobi.ads.InMobiAudio
import com.inmobi.media.C1
import com.inmobi.media.E1
import com.inmobi.media.F
import com.inmobi.media.I
import com.inmobi.media.I2
import com.inmobi.media.P4
import com.inmobi.media.Q3
import com.inmobi.media.W1
import com.inmobi.media.Z2
import com.inmobi.media.a1_2
import com.inmobi.media.a7_2
import com.inmobi.media.aa_2
import com.inmobi.media.c0_2
import com.ironsource.adapters.verve.banner.VerveBannerAdapter
import com.ironsource.adapters.vungle.banner.VungleBannerAdapter
import com.ironsource.adapters.vungle.interstitial.VungleInterstitialAdapter
import com.ironsource.adapters.vungle.rewardedvideo.VungleRewardedVideoAdapter
import com.ironsource.adapters.yandex.banner.YandexBannerAdapter
import com.ironsource.adapters.yandex.interstitial.YandexInterstitialAdapter
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl
import com.smaato.sdk.video.vast.widget.element.VastElementView
import com.vungle.ads.InterstitialAd
import com.vungle.ads.RewardedAd
import com.vungle.ads.VungleBannerView

import carousel.CarouselAlignment

import db.GuessSaveSuccessListener

import divview.RoomSnapshotListener

import impression.AdHelpers
import impression.AssetDownloadCallback
import impression.RetryingLoader
import impression.ShowableAd
import impression.TrackingEvent
import impression.TrackingEventType

import org.imaginativeworld.whynotimagecarousel.ImageCarousel
import org.imaginativeworld.whynotimagecarousel.utils.CarouselLinearLayoutManager
import org.json.JSONObject

import toggles.ToggleState

import updates.PendingUpdate

import v1.ErrorCategory

import vastview.AnimatedElement
import vastview.HelperAction

import visibility.VisibilityTracker

class DispatchRunnable(val target: Any?, val kind: Int) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Kinds 0 to 28 each select one branch; any other value, negative ones included, falls to
        // the last branch and casts target to c0_2.
        when (kind) {
            0 -> VastElementPresenterImpl.c(target as VastElementPresenterImpl)
            1 -> VastElementView.e(target as VastElementView)

            2 -> VerveBannerAdapter.a(target as VerveBannerAdapter)
            3 -> {
                val element = target as AnimatedElement
                // The flag is cleared before the HelperAction is handed over, so it already reads
                // false while that action runs.
                element.animationScheduled = false
                com.smaato.sdk.core.util.Objects.onNotNull(
                    element.view,
                    HelperAction(
                        element.animationHelper,
                        0
                    )
                )
            }

            4 -> {
                val avatarView = target as RoomSnapshotListener
                // Each child goes to release with releaseViewVisitor before removeAllViews
                // detaches them, so every attached view is visited once.
                for (child in avatarView.children) {
                    GuessSaveSuccessListener.release(avatarView.releaseViewVisitor, child)
                }
                avatarView.removeAllViews()
            }

            5 -> {
                val tracker = target as VisibilityTracker
                tracker.checkScheduled = false
            }

            6 -> {
                // Stays active only while it is not locked
                val toggle = target as ToggleState
                val value = toggle.active
                // Traced: active false stays false; active true with locked true becomes false;
                // active true with locked false stays true.
                toggle.active = !(value && toggle.locked || !value)
            }

            7 -> {
                VungleBannerAdapter.b(target as VungleBannerView)
            }

            8 -> {
                val state = target as PendingUpdate
                // publish gets the current value and true only when dirty is set; dirty is reset
                // either way, so a second run with no new change publishes nothing.
                if (state.dirty) {
                    state.publish(state.value, true)
                }
                state.dirty = false
            }

            9 -> {
                VungleInterstitialAdapter.a(target as InterstitialAd)
            }

            10 -> {
                val showTask = target as ShowableAd
                val request = showTask.requestHolder.appRequest
                // Without an app request the branch only logs an error and reports nothing to the
                // controller.
                if (request != null) {
                    val controller = showTask.controller
                    controller.callback = showTask
                    // Checks run in order (network, then an ad unit, then its assets), and the
                    // first one that fails is reported and ends the branch.
                    if (!AdHelpers.isNetworkAvailable(controller.environment.context)) {
                        controller.reportShowFailure(request, ErrorCategory.INTERNET_UNAVAILABLE_AT_SHOW)
                    } else {
                        val adUnit = request.adUnit
                        if (adUnit == null) {
                            controller.reportImpressionError(request, ErrorCategory.NO_AD_FOUND)
                        } else if (!controller.assetChecker.hasAssets(adUnit)) {
                            controller.reportImpressionError(request, ErrorCategory.ASSET_MISSING)
                        } else {
                            // startTracked lets the START event go out at most once per request,
                            // even if this branch runs again for it.
                            if (!request.startTracked) {
                                request.startTracked = true
                                controller.track(
                                    TrackingEvent(
                                        TrackingEventType.START,
                                        "",
                                        controller.adType.name,
                                        request.location,
                                        null,
                                        48,
                                        2
                                    )
                                )
                            }
                            val current = request.adUnit
                            // A unit needing a download goes to the downloader with a callback for
                            // this controller and request, and a missing URL or file name becomes
                            // an empty string; any other unit renders at once.
                            if (current != null && current.requiresAssetDownload) {
                                val url = current.assetUrl ?: ""
                                val fileName = current.assetFileName ?: ""
                                val callback = AssetDownloadCallback(controller, request)
                                controller.assetDownloader.download(url, fileName, true, callback)
                            } else {
                                controller.render(request)
                            }
                        }
                    }
                } else {
                    AdHelpers.logError("Missing app request on render", null)
                }
            }

            11 -> {
                val loader = target as RetryingLoader
                // Each retry takes the next attempt number: a counter holding 2 passes 3.
                loader.attemptLoad(
                    null,
                    loader.attemptCounter.incrementAndGet(),
                    false
                )
            }

            12 -> {
                VungleRewardedVideoAdapter.a(target as RewardedAd)
            }

            13 -> {
                AppBackgroundAwareHandler.c(target as AppBackgroundAwareHandler)
            }

            14 -> {
                InMobiAudio.a(target as InMobiAudio)
            }

            15 -> {
                YandexBannerAdapter.b(target as YandexBannerAdapter)
            }

            16 -> {
                YandexInterstitialAdapter.b(target as YandexInterstitialAdapter)
            }

            17 -> {
                val carousel = target as ImageCarousel
                val itemCount = carousel.q
                // With zero items nothing happens, which also keeps the modulo below from dividing
                // by zero.
                if (itemCount == 0) return
                // Start near the middle of the virtual range, at a position showing the first item
                val head: Int = 1073741823 - 1073741823 % itemCount
                val currentRecyclerView = carousel.d
                    ?: throw UninitializedPropertyAccessException(
                        "lateinit property recyclerView has not been initialized"
                    )
                val lm = currentRecyclerView.layoutManager
                if (lm is CarouselLinearLayoutManager) {
                    val firstChild =
                        lm.findViewByPosition(0)
                    // With no view at position 0 the carousel is not scrolled and r keeps its
                    // value.
                    if (firstChild == null) {
                        Log.e(
                            "ImageCarousel",
                            "The first view is not found! Maybe the app is in the background."
                        )
                        return
                    }

                    if (carousel.U == CarouselAlignment.CENTER) {
                        // Centred alignment offsets by half the spare width: a recycler 1080 wide
                        // and a child 800 wide give 540 - 400 = 140 pixels.
                        lm.scrollToPositionWithOffset(
                            head,
                            currentRecyclerView.width / 2 - firstChild.width / 2
                        )
                    } else {
                        lm.scrollToPositionWithOffset(head, 0)
                    }

                    // r becomes true only after a scroll was requested; any other layout manager
                    // type skips both.
                    carousel.r = true
                }
            }

            18 -> C1.a(target as C1)
            19 -> E1.a(target as E1)
            20 -> F.a(target as I)
            // The unchecked cast to ArrayList<String> is what the suppression on run() allows; the
            // element types are not checked at runtime.
            21 -> I2.a(target as ArrayList<String>)
            22 -> P4.a(target as Q3)
            23 -> W1.a(target as W1)
            24 -> Z2.a(target as Z2)
            25 -> a1_2.a(target as a1_2)
            26 -> a7_2.a(target as a7_2)
            27 -> aa_2.b(target as JSONObject)
            28 -> com.inmobi.media.b.b(target as com.inmobi.media.b)
            else -> c0_2.a(target as c0_2)
        }
    }
}
