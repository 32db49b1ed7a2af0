/*
 * Wraps one of five suspend jobs behind a single invoke operator: classify the active connection
 * and notify listeners, load a consent form, fan out a revenue event, revoke consent, or publish a
 * countdown value. The private constructor makes the companion factories the only way to build a
 * task, and each factory stores its input in a TaskType subclass. invoke later dispatches on that
 * subclass. Its value argument is read only by the countdown task, where it must be a UInt, or the
 * cast throws.
 */
package com.appodeal.ads.network.state

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import com.appodeal.ads.AdRevenueRegistry
import com.appodeal.ads.api.ConnectionType
import com.appodeal.ads.context.AppContextHolder
import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.regulator.ConsentFormFailure
import com.appodeal.ads.regulator.ConsentFormReady
import com.appodeal.ads.regulator.ConsentRegulator
import com.appodeal.ads.revenue.RevenueInfo
import com.appodeal.ads.services.ServiceRegistry
import com.appodeal.consent.ConsentManager
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.c
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.d
import consentloader.ConsentFormLoader
import app.bridge.CountdownState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NetworkStateTask private constructor(private val type: TaskType) {
    /**
     * Sealed, so the when in invoke must cover every subclass and a new task type will not compile
     * until a branch is added there.
     */
    private sealed class TaskType {
        class Available(val observer: NetworkStateObserver) : TaskType()
        class RevenueReport(val info: RevenueInfo) : TaskType()
        class Regulate(val regulator: ConsentRegulator) : TaskType()
        class Revoke(val context: Context) : TaskType()
        class UpdateCountdown(val state: CountdownState) : TaskType()
    }

    private suspend fun notifyAvailable(observer: NetworkStateObserver) {
        logInternal("NetworkStateObserver", "Notify listeners (${observer.listeners.size}) about available network")

        // Null when the observer has no manager or there is no active network; a null type matches
        // no branch and ends in CONNECTIONTYPE_UNKNOWN.
        val activeNetworkInfo = observer.connectivityManager?.activeNetworkInfo
        observer.connectionType = when (activeNetworkInfo?.type) {
            ConnectivityManager.TYPE_ETHERNET -> ConnectionType.ETHERNET
            ConnectivityManager.TYPE_WIFI -> ConnectionType.WIFI
            // LTE and every later or unlisted subtype fall to 4G
            ConnectivityManager.TYPE_MOBILE -> when (activeNetworkInfo?.subtype) {
                // For example, a mobile network whose subtype is EDGE maps to MOBILE_2G, and one
                // whose subtype is HSPA maps to MOBILE_3G.
                TelephonyManager.NETWORK_TYPE_UNKNOWN -> ConnectionType.MOBILE_UNKNOWN
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
                TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> ConnectionType.MOBILE_2G
                TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD,
                TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> ConnectionType.MOBILE_3G
                else -> ConnectionType.MOBILE_4G
            }

            else -> ConnectionType.CONNECTIONTYPE_UNKNOWN
        }

        // connectionType is written before switching to the main dispatcher, so listeners that
        // read it see the new value.
        withContext(Dispatchers.Main) {
            notifyListeners(observer)
        }
    }

    private suspend fun regulate(regulator: ConsentRegulator) {
        // Both casts assume the regulator was built with these concrete types. The form is loaded
        // with the application context rather than the stored context itself.
        val result = (regulator.formLoader as ConsentFormLoader)
            .load((regulator.contextProvider as AppContextHolder).context.applicationContext)
        result.onSuccess { form ->
            regulator.handleEvent(ConsentFormReady(form))
        }
        // A Result is either success or failure, so exactly one of ConsentFormReady or
        // ConsentFormFailure reaches the regulator.
        result.exceptionOrNull()?.let { error ->
            regulator.handleEvent(ConsentFormFailure(error))
        }
    }

    private suspend fun reportRevenue(info: RevenueInfo) {
        ServiceRegistry.services.value.trackRevenue(info)
        // The callback is skipped when no callbacks are registered.
        AdRevenueRegistry.callbacks?.onAdRevenueReceive(info)
        val tracker = AdRevenueRegistry.tracker.value
        // Launched in the tracker's own scope, so this function returns without waiting for
        // reporting to finish, and failures there do not propagate here.
        tracker.scope.value.launch {
            tracker.reportAndTrack(info)
        }
    }

    private suspend fun revoke(context: Context) {
        ConsentManager.revokeConsent
            .revoke(context, ConsentManager.privacyPreferences, ConsentManager.consentInformation)
        // Cleared only after revoke has received the old value; clearing it first would pass null
        // into the revocation.
        ConsentManager.consentInformation = null
    }

    private suspend fun updateCountdown(state: CountdownState, countdown: UInt) {
        MolocoLogger.info("LinearGoNextActionImpl", "Updating countdown to $countdown")
        state.countdown = countdown
        MolocoLogger.info(
            "LinearGoNextActionImpl",
            "Propagating state: " + if (countdown == UInt.MIN_VALUE) c.a else d(countdown.toInt())
        )
        // UInt.MIN_VALUE is 0, so 0u publishes c.a and, for example, 5u publishes d(5); the
        // countdown field is set before the flow value.
        state.stateFlow.value = if (countdown == UInt.MIN_VALUE) c.a else d(countdown.toInt())
    }

    suspend operator fun invoke(value: Any?) {
        // A task ignores value unless it is UpdateCountdown, so other callers may pass null.
        return when (val task = type) {
            is TaskType.Available -> notifyAvailable(task.observer)
            is TaskType.Regulate -> regulate(task.regulator)
            is TaskType.RevenueReport -> reportRevenue(task.info)
            is TaskType.Revoke -> revoke(task.context)
            is TaskType.UpdateCountdown -> updateCountdown(task.state, value as UInt)
        }
    }

    companion object {
        fun available(observer: NetworkStateObserver) = NetworkStateTask(TaskType.Available(observer))

        fun regulate(regulator: ConsentRegulator) = NetworkStateTask(TaskType.Regulate(regulator))

        fun report(info: RevenueInfo) = NetworkStateTask(TaskType.RevenueReport(info))
        fun revoke(context: Context) = NetworkStateTask(TaskType.Revoke(context))

        fun updateCountdown(state: CountdownState) =
            NetworkStateTask(TaskType.UpdateCountdown(state))
    }
}
