/*
 * Tests for HttpRequestData and HttpResponseData. On the request side, engine capabilities stored
 * under EngineAttributes.CAPABILITIES_KEY must appear as attribute keys and a value, and toString
 * must show only the url and the method. On the response side, the response time must be taken at
 * construction and toString must show the status.
 */
package app.http

import engineconfig.EngineAttributes
import io.ktor.client.plugins.HttpTimeoutCapability
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.http.Url
import io.ktor.http.content.TextContent
import io.ktor.http.ContentType
import io.ktor.util.Attributes
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.EmptyCoroutineContext

class HttpDataTest {

    /**
     * Builds a GET request with an empty plain-text body and a fresh Job, so only the attributes
     * differ between calls.
     */
    private fun request(attributes: Attributes) = HttpRequestData(
        Url("https://example.org/a"), HttpMethod.Get, Headers.Empty,
        TextContent("", ContentType.Text.Plain), Job(), attributes,
    )

    @Test
    fun requestReadsEngineCapabilities() {
        // Without the capabilities key, the request reports no keys and a null value.
        val bare = request(Attributes())
        assertTrue(bare.attributeKeys.isEmpty())
        assertNull(bare.getAttributeValue())

        val attributes = Attributes()
        // A single capability, HttpTimeoutCapability mapped to "timeouts", becomes the only key
        // and the value returned.
        attributes.put(EngineAttributes.CAPABILITIES_KEY, mapOf<Any, Any>(HttpTimeoutCapability to "timeouts"))
        val withTimeout = request(attributes)
        assertEquals(setOf(HttpTimeoutCapability), withTimeout.attributeKeys)
        assertEquals("timeouts", withTimeout.getAttributeValue())
        assertEquals("HttpRequestData(url=https://example.org/a, method=GET)", withTimeout.toString())
    }

    @Test
    fun responseIsStampedWhenBuilt() {
        // The response time must be no earlier than this moment, so responseTime is not the
        // GMTDate(0L) passed to the constructor.
        val before = GMTDate()
        val response = HttpResponseData(HttpStatusCode.OK, GMTDate(0L), Headers.Empty, HttpProtocolVersion.HTTP_1_1,
            ByteReadChannel.Empty, EmptyCoroutineContext)
        assertTrue(response.responseTime >= before)
        assertEquals("HttpResponseData=(statusCode=200 OK)", response.toString())
    }
}
