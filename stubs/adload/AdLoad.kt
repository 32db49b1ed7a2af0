// Stand-in for an ad SDK's load call (no ad server can be reached here): on the given dispatcher
// the load answers with the loaded scope, or fails when it runs past the configured timeout.
package adload

import adconfig.LoadConfig
import adconfig.LoadOptions
import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import webview.bridge.AdScope

suspend fun loadAd(
    scope: AdScope,
    context: Context,
    config: LoadConfig,
    options: LoadOptions,
    dispatcher: CoroutineDispatcher,
): Result<Any?> = runCatching {
    withTimeout(config.timeoutMs) { withContext(dispatcher) { scope } }
}
