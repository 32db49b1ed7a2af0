// Stand-in for an SDK network watcher: the availability of each network it was told about.
package networkwatch

import android.net.Network
import java.util.concurrent.ConcurrentHashMap

class NetworkWatcher {
    val networks = ConcurrentHashMap<Network, Boolean>()

    companion object {
        @JvmStatic
        fun onNetworkChanged(owner: NetworkWatcher, network: Network, available: Boolean) {
            owner.networks[network] = available
        }
    }
}
