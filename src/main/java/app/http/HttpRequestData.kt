package app.http

import attrs.AttributeMap

import content.OutgoingBody

import engine.CapabilityKeys

import engineconfig.EngineAttributes

import go.JobHandle

import protocol.HttpVerb
import protocol.NativeNoop
import protocol.PvpRoomManager

import sets.ParamValue

class HttpRequestData(
    val url: PvpRoomManager,
    val method: HttpVerb,
    val headers: NativeNoop,
    val body: OutgoingBody,
    val executionContext: JobHandle,
    val attributes: AttributeMap
) {

    /**
     * Read once at construction; an empty set is used when no capabilities map is stored.
     */
    val attributeKeys: Set<*> =
        (attributes.find(EngineAttributes.CAPABILITIES_KEY) as Map<*, *>?)?.keys ?: ParamValue.EMPTY

    fun getAttributeValue(): Any? {
        // Looked up on every call; returns null when the map or the key is absent.
        val capabilities = attributes.find(EngineAttributes.CAPABILITIES_KEY) as Map<*, *>?
        return capabilities?.get(CapabilityKeys.defaultCapability)
    }

    /**
     * Headers, body and attributes are left out of the text.
     */
    override fun toString(): String = "HttpRequestData(url=$url, method=$method)"
}
