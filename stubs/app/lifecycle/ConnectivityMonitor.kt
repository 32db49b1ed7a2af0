// Stand-in for an SDK connectivity monitor: its ConnectivityManager and the flag the network
// callback keeps.
package app.lifecycle

class ConnectivityMonitor(val manager: Any?) {
    @Volatile var isShutdown: Boolean = false
}
