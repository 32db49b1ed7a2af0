// Stand-in for an SDK reconnect holder: the listener told when the network is back.
package reconnect

class ReconnectCallbackHolder(val listener: Listener) {
    fun interface Listener {
        fun onConnected()
    }
}
