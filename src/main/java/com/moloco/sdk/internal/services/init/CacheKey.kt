/*
 * Pairs an app key with a mediation name as a key that is compared and hashed by value, and
 * flattens the pair into one cache id.
 */
package com.moloco.sdk.internal.services.init

internal class CacheKey(
    val appKey: String, val mediation: String
) {

    /**
     * For appKey "k" and mediation "m" this yields "k___m___v0".
     */
    fun toCacheId(): String = "${appKey}___${mediation}___v0"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheKey) return false
        if (other.appKey != this.appKey) return false
        if (other.mediation != this.mediation) return false
        return true
    }

    override fun hashCode(): Int {
        var result = appKey.hashCode()
        result = 31 * result + mediation.hashCode()
        return result
    }

    override fun toString(): String = "CacheKey(appKey=$appKey, mediation=$mediation)"
}
