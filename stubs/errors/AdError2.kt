// Stand-in for an ad SDK's load error: its code and the category of that code.
package errors

enum class ErrorCategory { INTERNAL, NETWORK, ENVIRONMENT, NO_FILL, WEB_VIEW_PAGE_LOAD_TIMEOUT }

enum class ErrorCode(private val category: ErrorCategory) {
    HTTP_NOT_FOUND(ErrorCategory.NETWORK),
    HTTP_NOT_OK(ErrorCategory.NETWORK),
    UNSUPPORTED_OS_VERSION(ErrorCategory.ENVIRONMENT),
    NO_FILL(ErrorCategory.NO_FILL),
    INTERNAL_ERROR(ErrorCategory.INTERNAL);

    fun category() = category
}

class AdError2(val code: ErrorCode, message: String? = null) : Exception(message ?: code.name) {
    fun category(): ErrorCategory = code.category()
}
