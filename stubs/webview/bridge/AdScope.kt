// Stand-in for an ad SDK's ad scope and app context holder.
package webview.bridge

import android.content.Context

class AdScope(val placement: String)

object AppContextProvider {
    @Volatile var appContext: Context? = null

    fun context(): Context = appContext ?: throw IllegalStateException("Ad SDK is not started")
}
