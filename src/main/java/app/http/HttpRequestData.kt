/*
 * Immutable data for one outgoing Ktor request. attributeKeys reads the key set of the
 * capabilities map under EngineAttributes.CAPABILITIES_KEY once and is empty when that entry is
 * missing. getAttributeValue looks up HttpTimeoutCapability on each call and returns null if the
 * map or the entry is absent.
 */
package app.http

import engineconfig.EngineAttributes
import io.ktor.client.plugins.HttpTimeoutCapability
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.util.Attributes
import kotlinx.coroutines.Job

class HttpRequestData(
    val url: Url,
    val method: HttpMethod,
    val headers: Headers,
    val body: OutgoingContent,
    val executionContext: Job,
    val attributes: Attributes
) {

    val attributeKeys: Set<*> =
        (attributes.getOrNull(EngineAttributes.CAPABILITIES_KEY) as Map<*, *>?)?.keys ?: emptySet<Any>()

    fun getAttributeValue(): Any? {
        val capabilities = attributes.getOrNull(EngineAttributes.CAPABILITIES_KEY) as Map<*, *>?
        return capabilities?.get(HttpTimeoutCapability)
    }

    override fun toString(): String = "HttpRequestData(url=$url, method=$method)"
}
