package app.http

import io.ktor.utils.io.r_2

import kotlin.coroutines.CoroutineContext

import protocol.NativeNoop
import protocol.ProtocolVersion
import protocol.StatusCode

import time.TimeSource
import time.Timestamp

class HttpResponseData(
    val statusCode: StatusCode,
    val requestTime: Timestamp,
    val headers: NativeNoop,
    val version: ProtocolVersion,
    val body: r_2,
    val callContext: CoroutineContext
) {
    /**
     * Stamped when this object is built, while requestTime is supplied by the caller.
     */
    val responseTime: Timestamp = TimeSource.current(null)

    /**
     * Only the status code is printed; headers and body are omitted.
     */
    override fun toString(): String = "HttpResponseData=(statusCode=$statusCode)"
}
