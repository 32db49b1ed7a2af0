// Stand-in for an ad SDK's logger (obfuscated name y3): q logs a warning to the Android log.
package webview.bridge

import android.util.Log

object y3_2 {
    @JvmStatic
    fun q(message: String, error: Throwable?) {
        Log.w("AdSdk", message, error)
    }
}
