/*
 * Maps a UMP FormError to a consent manager error. TIME_OUT and INTERNET_ERROR get their own
 * kinds, and every other code becomes an internal error. Each message keeps the original message
 * and code.
 */
package com.appodeal.consent.ump

import com.appodeal.consent.ConsentManagerError
import com.google.android.ump.FormError

internal fun FormError.toConsentManagerError(): ConsentManagerError {
    return when (this.errorCode) {
        FormError.ErrorCode.TIME_OUT -> ConsentManagerError.TimeoutError("[UMP] FormError: $message. Code: $errorCode")
        FormError.ErrorCode.INTERNET_ERROR -> ConsentManagerError.RequestError("[UMP] FormError: $message. Code: $errorCode")
        else -> ConsentManagerError.InternalError("[UMP] FormError: $message. Code: $errorCode")
    }
}
