/*
 * Packs a target object and an integer selector into one Runnable, so many posted tasks can share
 * a single class. run casts target to the type its branch expects and calls into it. A method and
 * target that don't match fail with ClassCastException only when the task runs. Several branches
 * rename the current thread first, and that name stays on the thread after the task ends. Any
 * selector outside 0 to 28 falls through to the last branch.
 */
package com.appodeal.ads.adapters.iab.utils

import app.bridge2.e4_2
import android.content.SharedPreferences
import com.appodeal.ads.c3_2
import com.appodeal.ads.g4_2
import com.appodeal.ads.h_2
import com.appodeal.ads.j1_2
import com.appodeal.ads.k5_2
import com.appodeal.ads.l0_2
import com.appodeal.ads.modules.common.internal.adtype.AdType
import com.appodeal.ads.n6_2
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener
import com.appodeal.ads.utils.Log
import com.appodeal.ads.utils.j_2
import com.appodeal.ads.x3_2
import com.appodeal.ads.z5_2
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.firebase.messaging.e0_2
import com.velvavo.velvavo.in_app_purchases.GPMarketActivity
import com.velvavo.velvavo.services.ApplicationLifecycleHandler
import com.inmobi.ads.InMobiBanner
import com.ironsource.adapters.inmobi.banner.InMobiBannerAdapter
import com.ironsource.adapters.moloco.banner.MolocoBannerAdapter
import com.ironsource.environment.thread.IronSourceThreadManager
import com.mobilefuse.sdk.AdRendererContainer
import com.mobilefuse.sdk.MobileFuse
import com.mobilefuse.sdk.MobileFuseBannerAd
import com.mobilefuse.sdk.MobileFuseInterstitialAd
import com.mobilefuse.sdk.MobileFuseRewardedAd
import com.mobilefuse.sdk.SdkInitListener
import com.mobilefuse.sdk.mraid.MraidAdRendererContainer
import com.moloco.sdk.acm.eventprocessing.i_2
import com.my.tracker.obfuscated.n2
import go.c0_2
import hn.b0_2
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import org.json.JSONException

class TaskRunnable(@JvmField val target: Any?, @JvmField val method: Int) : Runnable {
    override fun run() {
        when (method) {
            0 -> {
                (target as c).b()
            }
            1 -> {
                val flow = (target as com.appodeal.ads.adapters.level_play.c).a
                // swap the list for an empty one, then notify every listener it held
                var current = flow.value
                do {
                    // The loop repeats while flow.i returns false; listeners are notified only
                    // once, after the swap succeeds.
                    current = flow.value
                } while (!flow.i(current, b0_2.b_3))
                // The value iterated is the one read just before the call to flow.i that returned
                // true, and it is cast to List, so a value that is not a list throws here.
                for (listener in current as List<*>) {
                    (listener as com.appodeal.ads.adapters.level_play.d).b.onInitializationFinished()
                }
            }
            2 -> {
                val renderer = target as g4_2
                val handler = j1_2.a
                // The thread name is never restored, so a pooled thread keeps it for later tasks
                // until another branch renames it.
                Thread.currentThread().name = "ApdViewRendererDestroy"
                // A fresh empty WeakReference makes later get() calls on g return null instead of
                // the old renderer view.
                renderer.g = WeakReference(null)
                renderer.p.clear()
            }
            3 -> {
                val adObject = target as k5_2
                val handler = j1_2.a
                Thread.currentThread().name = "ApdAdObjectDestroy"
                adObject.i()
            }
            4 -> {
                val handler = j1_2.a
                Thread.currentThread().name = "ApdClickRequestFail"
                // a_5 is cast to a nullable type, so a null value skips the error callback without
                // throwing.
                val listener = (target as l0_2).a_5 as UnifiedAdCallbackClickTrackListener?
                listener?.onTrackError()
            }
            5 -> {
                (target as j_2).d()
            }
            6 -> {
                val loader = target as e4_2
                try {
                    val handler = j1_2.a
                    // A new l0_2 wrapping the loader is passed as the callback, which is the same
                    // type that branch 4 casts its target to.
                    Thread.currentThread().name = "ApdAdObjectLoader"
                    (loader.d as k5_2).c(com.appodeal.ads.context.g_2.b, loader.c as z5_2, l0_2(loader))
                } catch (error: Throwable) {
                    Log.log(error)
                    // Any Throwable, Errors included, is logged and reported through loader.a. A
                    // JSONException maps to IncorrectAdunit and everything else maps to
                    // InternalError.
                    if (error is JSONException) {
                        loader.a(LoadingError.IncorrectAdunit)
                    } else {
                        loader.a(LoadingError.InternalError)
                    }
                }
            }
            7 -> {
                val owner = target as com.smaato.sdk.core.remoteconfig.publisher.b
                val handler = j1_2.a
                Thread.currentThread().name = "ApdDebugNetwork"
                val service = n6_2.d_3.value as x3_2
                // The ad type comes from the owner's e_3 field, so e_3 must hold an h_2 or this
                // cast throws.
                val adType: AdType = (owner.e_3 as h_2).f
                c0_2.E(service.a.value as CoroutineScope, null, null, c3_2(service, adType, null, 2), 3)
            }
            8 -> {
                // Branches 8, 9, 10, 12, 15 to 25, 27 and 28 only hand target to a method of
                // another class and do nothing more here.
                DefaultAnalyticsCollector.h0(target as DefaultAnalyticsCollector)
            }

            //Google library
            9 -> {
                SsMediaSource.a(target as SsMediaSource)
            }
            10 -> {
                (target as com.google.android.material.textfield.c).t(true)
            }
            11 -> {
                val delegate = target as com.google.android.material.textfield.h_2
                // The popup state is read once, so t and m see the same value even if the popup
                // changes in between.
                val popupShowing = delegate.h.isPopupShowing
                delegate.t(popupShowing)
                delegate.m = popupShowing
            }
            12 -> {
                (target as com.google.android.material.timepicker.e).a()
            }

            13 -> {
                val queue = target as mj.j_2
                // The whole rebuild holds the deque's monitor, so code that synchronizes on the
                // same deque cannot change it mid-iteration.
                synchronized(queue.f as ArrayDeque<*>) {
                    val editor = (queue.c as SharedPreferences).edit()
                    val key = queue.d_3 as String
                    val builder = StringBuilder()
                    // Each item is followed by the e_3 separator, including the last one. For
                    // example, items a and b with separator "," give "a,b,". An empty deque stores
                    // the empty string.
                    for (item in queue.f as ArrayDeque<*>) {
                        builder.append(item as String)
                        builder.append(queue.e_3 as String)
                    }
                    // commit writes synchronously on this thread, and its boolean result is
                    // discarded.
                    editor.putString(key, builder.toString()).commit()
                }
            }
            14 -> {
                val task = target as e0_2
                android.util.Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + task.a.action + " Releasing WakeLock."
                )
                // The warning is logged first, and then task.b is completed with a null result.
                task.b.trySetResult(null)
            }

            15 -> {
                GPMarketActivity.runPostedTask(target as GPMarketActivity)
            }
            16 -> {
                ApplicationLifecycleHandler.runPostedTask(target as ApplicationLifecycleHandler)
            }

            //IronSource
            17 -> {
                InMobiBannerAdapter.a(target as InMobiBanner)
            }
            18 -> {
                MolocoBannerAdapter.a(target as MolocoBannerAdapter)
            }
            19 -> {
                IronSourceThreadManager.c(target as CountDownLatch)
            }

            //MobileFuse
            20 -> {
                AdRendererContainer.a(target as AdRendererContainer)
            }
            21 -> {
                MobileFuse.a(target as SdkInitListener)
            }
            22 -> {
                MobileFuseBannerAd.e(target as MobileFuseBannerAd)
            }
            23 -> {
                MobileFuseInterstitialAd.c(target as MobileFuseInterstitialAd)
            }
            24 -> {
                MobileFuseRewardedAd.g(target as MobileFuseRewardedAd)
            }
            25 -> {
                MraidAdRendererContainer.c(target as MraidAdRendererContainer)
            }

            26 -> {
                val regulator = target as com.appodeal.ads.regulator.n_2
                // This starts i_2 on the regulator's d_3 with the same trailing 3 argument as
                // branch 7, and it returns without waiting for i_2.
                c0_2.E(regulator.d_3 as lo.c, null, null, i_2(regulator, null), 3)
            }
            27 -> {
                com.monetization.ads.mediation.banner.e.b(target as com.monetization.ads.mediation.banner.d)
            }
            28 -> {
                com.my.tracker.obfuscated.e.a(target as com.my.tracker.obfuscated.e)
            }
            else -> {
                (target as n2).a()
            }
        }
    }
}
