// Stand-in for the Appodeal consent logger: writes to the Android log.
package logging

object Logger {
    fun log(message: String, error: Throwable?) {
        android.util.Log.d("ConsentManager", message, error)
    }

    fun debug(message: String) {
        android.util.Log.d("FIAM.Headless", message)
    }
}
