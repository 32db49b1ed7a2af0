/*
 * Holds one received HTTP response built from Ktor types. requestTime comes from the caller, while
 * responseTime is created with GMTDate(null) when the object is built; toString shows only the
 * status code.
 */
package app.http

import io.ktor.http.Headers
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel

import kotlin.coroutines.CoroutineContext

class HttpResponseData(
    val statusCode: HttpStatusCode,
    val requestTime: GMTDate,
    val headers: Headers,
    val version: HttpProtocolVersion,
    val body: ByteReadChannel,
    val callContext: CoroutineContext
) {
    val responseTime: GMTDate = GMTDate(null)

    override fun toString(): String = "HttpResponseData=(statusCode=$statusCode)"
}
