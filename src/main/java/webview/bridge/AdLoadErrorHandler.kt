/*
 * Acts as a two-argument callback that tears down a failed ad load: in mode 0 it first reports the
 * error with a reason chosen from its code, then in every mode it clears the ad, fails and
 * releases the request, drops its job and resets the loader's loading flag.
 */
package webview.bridge

import errors.AdError2
import errors.ErrorCategory
import errors.ErrorCode

internal class AdLoadErrorHandler(
    val loader: AdLoader,
    val request: LoadRequest,
    val mode: Int,
) : Function2<LoadContext, AdError2, Unit> {

    override fun invoke(context: LoadContext, error: AdError2) {
        // Mode 0 reports the error before the load is failed; other modes only fail the load.
        if (mode == 0) {
            val adId = request.adId
            val code = error.code
            if (code == ErrorCode.HTTP_NOT_FOUND || code == ErrorCode.HTTP_NOT_OK) {
                loader.reportError(error, RequestErrorReason.SERVER_ERROR, adId)
            } else if (code == ErrorCode.UNSUPPORTED_OS_VERSION) {
                loader.reportError(error, EnvironmentErrorReason.UNSUPPORTED_OS_VERSION, adId)
            } else {
                loader.reportError(error, RequestErrorReason.REQUEST_ERROR, adId)
            }
        }
        loader.clearAd(request.adId, null)
        // The failure category comes from the context's error, or INTERNAL when that is null.
        loader.failLoad(request, context.error?.category() ?: ErrorCategory.INTERNAL)
        loader.releaseRequest(request)
        request.loadJob = null
        loader.loading.set(false)
    }
}
