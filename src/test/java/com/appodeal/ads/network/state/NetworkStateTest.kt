/*
 * Drives NetworkAvailabilityCallback against Robolectric's connectivity shadows and checks its
 * effect on each kind of owner, chosen by the number passed next to the owner. The first test
 * feeds network changes to a NetworkStateObserver, the second covers a handler, a connectivity
 * monitor and a reconnect holder, and the third runs the NetworkStateTask helpers. Several effects
 * land asynchronously, so waitFor polls while draining the main looper.
 */
package com.appodeal.ads.network.state

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.bridge.CountdownState
import app.lifecycle.ConnectivityMonitor
import com.appodeal.ads.AdRevenueRegistry
import com.appodeal.ads.analytics.breadcrumbs.MultiRoleHandler
import com.appodeal.ads.api.ConnectionType
import com.appodeal.ads.context.AppContextHolder
import com.appodeal.ads.regulator.ConsentFormFailure
import com.appodeal.ads.regulator.ConsentFormReady
import com.appodeal.ads.regulator.ConsentRegulator
import com.appodeal.ads.revenue.RevenueInfo
import com.appodeal.ads.services.ServiceRegistry
import com.appodeal.consent.ConsentManager
import com.appodeal.consent.ConsentStatus
import com.appodeal.consent.StatusConsentInformation
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.c
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.d
import consentloader.ConsentFormLoader
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import reconnect.ReconnectCallbackHolder

@RunWith(RobolectricTestRunner::class)
class NetworkStateTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(ConnectivityManager::class.java)
    /**
     * The same fake network handle goes to every callback; what matters is the active network info
     * and capabilities set on the manager's shadow.
     */
    private val network = ShadowNetwork.newInstance(7)

    /**
     * Makes the manager report a connected active network of the given type and subtype.
     */
    private fun activeNetwork(type: Int, subtype: Int) = shadowOf(manager).setActiveNetworkInfo(
        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED)
    )

    private fun waitFor(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < deadline) {
            // Idling the main looper runs posted work that would otherwise stay queued while the
            // test thread waits.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun availableNetworkReachesListenersWithItsConnectionType() {
        val observer = NetworkStateObserver(manager, CoroutineScope(Dispatchers.Default))
        val seen = CopyOnWriteArrayList<ConnectionType>()
        observer.listeners.add { seen.add(it) }
        val callback = NetworkAvailabilityCallback(observer, 0)

        activeNetwork(ConnectivityManager.TYPE_MOBILE, 4)
        callback.onAvailable(network)
        // Each change is awaited before the next one is set, so each notification sees its own
        // network type.
        waitFor { seen.size == 1 }
        activeNetwork(ConnectivityManager.TYPE_WIFI, 0)
        callback.onAvailable(network)
        waitFor { seen.size == 2 }
        activeNetwork(ConnectivityManager.TYPE_MOBILE, 13)
        callback.onAvailable(network)
        waitFor { seen.size == 3 }
        // Mobile subtypes 4 and 13 map to 2G and 4G, and a wifi network maps to WIFI.
        assertEquals(listOf(ConnectionType.MOBILE_2G, ConnectionType.WIFI, ConnectionType.MOBILE_4G), seen)
        callback.onLost(network)
        // The state is read without waiting, so the loss is applied before onLost returns.
        assertEquals(com.appodeal.ads.network.NetworkState.Disabled, observer.state)
    }

    @Test
    fun otherOwnersGetReachabilityInternetAndReconnects() {
        val handler = MultiRoleHandler()
        NetworkAvailabilityCallback(handler, 2).onLost(network)
        assertEquals(false, handler.reachable)

        val monitor = ConnectivityMonitor(manager)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(network, capabilities)
        NetworkAvailabilityCallback(monitor, 4).onAvailable(network)
        // For this owner a network with the internet capability sets isShutdown to true, and
        // onLost sets it back to false.
        assertEquals(true, monitor.isShutdown)
        NetworkAvailabilityCallback(monitor, 4).onLost(network)
        assertEquals(false, monitor.isShutdown)

        var connected = 0
        val reconnect = NetworkAvailabilityCallback(ReconnectCallbackHolder { connected++ }, 5)
        reconnect.onBlockedStatusChanged(network, true)
        reconnect.onBlockedStatusChanged(network, false)
        reconnect.onAvailable(network)
        // Together, the three calls invoke the callback twice.
        assertEquals(2, connected)
    }

    @Test
    fun tasksRegulateReportRevokeAndCount() = runBlocking {
        AppContextHolder.INSTANCE.context = context
        val regulator = ConsentRegulator(ConsentFormLoader(), AppContextHolder.INSTANCE)
        // Run before the form file exists, this records a failure; the run after the file is
        // written records its contents as a ready form.
        NetworkStateTask.regulate(regulator)(null)
        File(context.cacheDir, "stack_consent_dir").apply { mkdirs() }.resolve("form.html").writeText("<form/>")
        NetworkStateTask.regulate(regulator)(null)
        assertEquals(true, regulator.events[0] is ConsentFormFailure)
        assertEquals(ConsentFormReady("<form/>"), regulator.events[1])

        val info = RevenueInfo("net", 0.5, "USD")
        val received = mutableListOf<RevenueInfo>()
        AdRevenueRegistry.callbacks = com.appodeal.ads.revenue.AdRevenueCallbacks { received.add(it) }
        // The revenue reaches the callbacks and the service registry at once, while the tracker
        // gets it later, hence the wait.
        NetworkStateTask.report(info)(null)
        assertEquals(listOf(info), received)
        assertEquals(true, info in ServiceRegistry.services.value.trackedRevenue)
        waitFor { info in AdRevenueRegistry.tracker.value.reported }
        assertEquals(true, info in AdRevenueRegistry.tracker.value.reported)

        ConsentManager.consentInformation = StatusConsentInformation(ConsentStatus.Obtained)
        ConsentManager.privacyPreferences.values["IABTCF_TCString"] = "x"
        // Revoking clears both the stored consent information and the TC string preference.
        NetworkStateTask.revoke(context)(null)
        assertNull(ConsentManager.consentInformation)
        assertNull(ConsentManager.privacyPreferences.values["IABTCF_TCString"])

        val countdown = CountdownState(3u)
        NetworkStateTask.updateCountdown(countdown)(5u)
        assertEquals(d(5), countdown.stateFlow.value)
        // Zero, unlike 5, sets the stored countdown to 0 from its initial 3 and moves the state
        // flow to a different value.
        NetworkStateTask.updateCountdown(countdown)(0u)
        assertEquals(0u, countdown.countdown)
        assertEquals(c.a, countdown.stateFlow.value)
    }
}
