// Stand-in for the Appodeal SDK: keeps the network state and connection type, and tells its
// listeners the connection type each time the network becomes available.
package com.appodeal.ads.network.state

import android.net.ConnectivityManager
import android.net.Network
import com.appodeal.ads.api.ConnectionType
import com.appodeal.ads.network.NetworkState
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NetworkStateObserver(
    val connectivityManager: ConnectivityManager?,
    private val scope: CoroutineScope,
) {
    val listeners = CopyOnWriteArrayList<(ConnectionType) -> Unit>()
    var connectionType: ConnectionType = ConnectionType.CONNECTIONTYPE_UNKNOWN
    var state: NetworkState = NetworkState.Disabled
        private set

    fun update(network: Network, state: NetworkState) {
        this.state = state
        if (state == NetworkState.Enabled) {
            scope.launch { NetworkStateTask.available(this@NetworkStateObserver)(null) }
        }
    }
}

fun notifyListeners(observer: NetworkStateObserver) {
    observer.listeners.forEach { it(observer.connectionType) }
}
