package webview.bridge

import adconfig.LoadConfig
import adconfig.LoadOptions
import adload.loadAd
import kotlinx.coroutines.Dispatchers

/**
 * Config and options are always the defaults; only the scope varies between calls.
 */
internal val loadInScope: suspend (AdScope) -> Result<Any?> = { scope ->
    // Load with the application context on the main dispatcher.
    loadAd(
        scope,
        AppContextProvider.context(),
        LoadConfig.DEFAULT,
        LoadOptions.DEFAULT,
        Dispatchers.Main,
    )
}
