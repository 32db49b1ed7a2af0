// Stand-in for an ad SDK's ad loader: the reported errors, the ads it holds, failed loads, the
// requests in flight and whether a load is running.
package webview.bridge

import errors.AdError2
import errors.ErrorCategory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job

/**
 * Each call only records or drops entries in concurrent collections: errors and failed loads are
 * appended, clearAd removes by id and ignores `ad`, releaseRequest drops the request.
 */
sealed interface ErrorReason

enum class RequestErrorReason : ErrorReason { SERVER_ERROR, REQUEST_ERROR }

enum class EnvironmentErrorReason : ErrorReason { UNSUPPORTED_OS_VERSION }

class LoadRequest(val adId: String) {
    var loadJob: Job? = null
}

class LoadContext(val error: AdError2?)

class AdLoader(
    val callback: Any? = null,
    val tracker: Any? = null,
    val configuration: Any? = null,
    val converter: Any? = null,
) {
    val loading = AtomicBoolean(false)
    val ads = ConcurrentHashMap<String, Any>()
    val requests = CopyOnWriteArrayList<LoadRequest>()
    val reportedErrors = CopyOnWriteArrayList<Triple<AdError2, ErrorReason, String>>()
    val failedLoads = CopyOnWriteArrayList<Pair<LoadRequest, ErrorCategory>>()

    fun reportError(error: AdError2, reason: ErrorReason, adId: String) {
        reportedErrors.add(Triple(error, reason, adId))
    }

    fun clearAd(adId: String, ad: Any?) {
        ads.remove(adId)
    }

    fun failLoad(request: LoadRequest, category: ErrorCategory) {
        failedLoads.add(request to category)
    }

    fun releaseRequest(request: LoadRequest) {
        requests.remove(request)
    }
}
