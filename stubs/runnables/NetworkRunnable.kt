// Stand-in for an SDK main-thread runnable: hands a network availability change to the
// registered listeners.
package runnables

import java.util.concurrent.CopyOnWriteArrayList

class NetworkRunnable(val kind: Int, val source: Any?, val available: Boolean) : Runnable {
    override fun run() {
        listeners.forEach { it(available) }
    }

    companion object {
        @JvmField
        val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()
    }
}
