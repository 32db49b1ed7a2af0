// Stand-in for an internal extension of the Appodeal SDK (not served): sends the request over the
// connection and gives the response body, or the failure.
package com.appodeal.ads.network.httpclients.ext

import com.appodeal.ads.network.httpclients.e
import java.net.HttpURLConnection

fun HttpURLConnection.b(request: e): Result<Any?> = runCatching {
    requestMethod = request.a
    val code = responseCode
    if (code !in 200..299) error("HTTP $code")
    inputStream.use { it.readBytes() }
}
