/*
 * One ConnectivityManager.NetworkCallback serves several unrelated owners, and the integer kind
 * given at construction picks both the behaviour and the type that owner is cast to. A kind paired
 * with an owner of the wrong type fails with ClassCastException on the first callback that reaches
 * that cast. Kinds 0 to 4 react to onAvailable and onLost. Kind 5 falls into the else branch of
 * onAvailable and also reacts when a network becomes unblocked.
 */
package com.appodeal.ads.network.state

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.appodeal.ads.analytics.breadcrumbs.MultiRoleHandler
import com.appodeal.ads.network.NetworkState
import app.lifecycle.ConnectivityMonitor
import handlers.MainHandler
import networkwatch.NetworkWatcher
import reconnect.ReconnectCallbackHolder
import runnables.NetworkRunnable

class NetworkAvailabilityCallback(
    private val owner: Any,
    private val kind: Int,
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        when (kind) {
            0 -> {
                super.onAvailable(network)
                (owner as NetworkStateObserver).update(network, NetworkState.Enabled)
            }

            1 -> {
                // The handling is posted through MainHandler rather than run on the thread that
                // delivers the callback; true marks that a network appeared.
                val runnable = NetworkRunnable(1, this, true)
                MainHandler.get().post(runnable)
            }

            2 -> (owner as MultiRoleHandler).notifyReachability(true)
            3 -> NetworkWatcher.onNetworkChanged(owner as NetworkWatcher, network, true)

            4 -> {
                val monitor = owner as ConnectivityMonitor
                val capabilities = (monitor.manager as ConnectivityManager).getNetworkCapabilities(network)
                // Stays false when capabilities are null, for example when the network has already
                // gone, so only a network that reports INTERNET sets it to true.
                monitor.isShutdown = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            }

            else -> (owner as ReconnectCallbackHolder).listener.onConnected()
        }
    }

    override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
        when (kind) {
            5 -> {
                // Only a change to unblocked reports a connection; a network that becomes blocked
                // is ignored for this kind.
                if (blocked.not()) {
                    (owner as ReconnectCallbackHolder).listener.onConnected()
                }
            }

            else -> super.onBlockedStatusChanged(network, blocked)
        }
    }

    override fun onLost(network: Network) {
        when (kind) {
            0 -> {
                super.onLost(network)
                (owner as NetworkStateObserver).update(network, NetworkState.Disabled)
            }

            1 -> {
                // Same runnable as in onAvailable, with false marking the loss.
                val runnable = NetworkRunnable(1, this, false)
                MainHandler.get().post(runnable)
            }

            2 -> (owner as MultiRoleHandler).notifyReachability(false)
            3 -> NetworkWatcher.onNetworkChanged(owner as NetworkWatcher, network, false)
            // Losing any network resets the flag without checking which network was lost.
            4 -> (owner as ConnectivityMonitor).isShutdown = false
            else -> super.onLost(network)
        }
    }
}
