// Stand-in for the Moloco SDK logger (not served): writes to the Android log.
package com.moloco.sdk.internal

object MolocoLogger {
    fun info(tag: String, message: String, forceLogging: Boolean = false) {
        android.util.Log.i(tag, message)
    }
}
