// Stand-in for Ktor's engine-capabilities attribute key, which Ktor keeps internal: the key HttpRequestData reads.
package engineconfig

import io.ktor.util.AttributeKey

object EngineAttributes {
    @JvmField
    val CAPABILITIES_KEY: AttributeKey<Map<Any, Any>> = AttributeKey("EngineCapabilities")
}
