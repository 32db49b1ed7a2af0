/*
 * A value holder for one Amazon slot's settings, with equality and hashing over the UUID, timeout
 * and interstitial type so duplicate slots compare equal.
 */
package com.appodeal.ads.adapters.applovin_max.mediation

class AmazonSlot(
    val timeoutMs: Long,
    val slotUuid: String,
    val interstitialType: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AmazonSlot) return false
        if (slotUuid != other.slotUuid) return false
        if (timeoutMs != other.timeoutMs) return false
        return interstitialType == other.interstitialType
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares, with a null interstitialType adding
        // 0, which keeps equal slots on equal hashes.
        var result = slotUuid.hashCode() * 31
        result = (result + timeoutMs.hashCode()) * 31
        return result + (interstitialType?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "Amazon(slotUuid=$slotUuid, timeoutMs=$timeoutMs, interstitialType=$interstitialType)"
}
