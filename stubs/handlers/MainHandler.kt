// Stand-in for the SDK's main-thread handler.
package handlers

import android.os.Handler
import android.os.Looper

object MainHandler {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun get(): Handler = handler
}
