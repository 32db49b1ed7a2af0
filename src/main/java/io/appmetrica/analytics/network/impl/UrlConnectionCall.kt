/*
 * Runs one HTTPS request synchronously over a platform URL connection and turns every outcome into
 * a Response instead of throwing. execute opens the connection and rejects anything that is not
 * HTTPS. configure then applies the headers and the client's optional settings. For POST the body
 * is written, and then the status, headers, body and error stream are read before disconnecting. A
 * failure while opening returns at once. A later failure is stored together with whatever was read
 * before it.
 */
package io.appmetrica.analytics.network.impl

import androidx.annotation.VisibleForTesting
import io.appmetrica.analytics.network.internal.Call
import io.appmetrica.analytics.network.internal.NetworkClient
import io.appmetrica.analytics.network.internal.Request
import io.appmetrica.analytics.network.internal.Response
import java.net.URL
import java.net.URLConnection
import javax.net.ssl.HttpsURLConnection

class UrlConnectionCall @VisibleForTesting internal constructor(
    private val client: NetworkClient,
    private val request: Request,
    private val opener: UrlOpener,
) : Call {
    /**
     * The public constructor supplies a default UrlOpener, and the internal one lets tests pass
     * their own.
     */
    constructor(client: NetworkClient, request: Request) : this(client, request, UrlOpener())

    /**
     * Only client settings that are non-null override the connection; a null timeout, cache or
     * redirect flag leaves the platform default in place.
     */
    private fun configure(connection: HttpsURLConnection) {
        request.headers.forEach { header ->
            connection.addRequestProperty(header.key, header.value)
        }
        client.readTimeout?.let {
            connection.readTimeout = it
        }
        client.connectTimeout?.let {
            connection.connectTimeout = it
        }
        client.useCaches?.let {
            connection.useCaches = it
        }
        client.instanceFollowRedirects?.let {
            connection.instanceFollowRedirects = it
        }
        // This must happen before the connection connects, which is why configure runs ahead of
        // any stream or status access in execute.
        connection.requestMethod = request.method
        client.sslSocketFactory?.let {
            connection.sslSocketFactory = it
        }
    }

    override fun execute(): Response {
        // A malformed URL or an opening error returns a failed Response right away, and there is
        // no connection to disconnect.
        val connection: URLConnection = try {
            URL(request.url)
                .openConnection()
        } catch (t: Throwable) {
            return Response(t)
        }
        // A plain http URL yields a connection that is not an HttpsURLConnection, so it is
        // rejected here.
        if (connection !is HttpsURLConnection) {
            return Response(IllegalArgumentException("Connection created for ${request.url} does not represent https connection"))
        }

        // Empty arrays are the fallback, so the Response never gets null bodies when reading fails
        // or is skipped.
        val defaultResponseData = ByteArray(0)
        var responseData = defaultResponseData
        var errorResponseData = defaultResponseData
        var ioException: Throwable? = null
        // Status code and headers keep whatever was read before a failure
        var responseCode = 0
        var headers: Map<String, List<String>>? = null
        try {
            configure(connection)
            // doOutput has to be set before outputStream is requested, and use closes the stream
            // even if the write throws.
            if (request.method == "POST") {
                connection.doOutput = true
                connection.outputStream?.use { os ->
                    os.write(request.body)
                    os.flush()
                }
            }
            responseCode = connection.responseCode
            headers = connection.headerFields
            // Both reads are capped by the client's maxResponseSize.
            responseData = StreamReader.read(client.maxResponseSize, InputStreamSupplier(connection))
            errorResponseData = StreamReader.read(client.maxResponseSize) { connection.errorStream }
        } catch (t: Throwable) {
            // If the failure came before the status was read, responseCode stays 0 and headers
            // stay null.
            ioException = t
        }
        // Errors from disconnect are swallowed so they cannot replace the result already recorded.
        try {
            connection.disconnect()
        } catch (_: Throwable) {
        }
        // The first flag is true only when no step after opening threw, whatever the status code.
        // For example, a 500 with readable streams still gives true and 500.
        return Response(
            ioException == null,
            responseCode,
            responseData,
            errorResponseData,
            headers,
            ioException
        )
    }
}
