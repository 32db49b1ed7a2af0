// Stand-in for the Appodeal SDK: its internal log, written to the Android log.
package com.appodeal.ads.ext

fun logInternal(tag: String = "Appodeal", message: String) {
    android.util.Log.d(tag, message)
}
