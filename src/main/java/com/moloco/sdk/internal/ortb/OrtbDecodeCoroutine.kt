/*
 * Parses OpenRTB JSON text into a BidResponse using the holder's Json configuration, then applies
 * auction-price substitution. Any Exception thrown by either step is returned as an OrtbFailure
 * instead of propagating.
 */
package com.moloco.sdk.internal.ortb

import com.moloco.sdk.internal.OrtbFailure
import com.moloco.sdk.internal.OrtbResult
import com.moloco.sdk.internal.OrtbSuccess
import com.moloco.sdk.internal.ortb.model.BidResponse
import kotlinx.serialization.decodeFromString

internal class OrtbDecodeCoroutine(
    private val holder: OrtbJsonHolder,
    private val jsonText: String
) {
    suspend fun decode(): OrtbResult {
        return try {
            val json = holder.json
            val bidResponse = json.decodeFromString<BidResponse>(jsonText)
            // Substitution runs only after a successful parse, so a malformed payload fails before
            // any macro work is done.
            OrtbSuccess(bidResponse.applyAuctionPrice())
        } catch (e: Exception) {
            OrtbFailure(e)
        }
    }
}
