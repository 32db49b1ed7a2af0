// Stand-in for the Appodeal AppLovin MAX adapter: one Amazon bid request (the APS bidding server
// can't be reached here); the bid answers with the requested slot under the key MAX reads.
package com.appodeal.ads.adapters.applovin_max.mediation.amazon

import com.amazon.device.ads.DTBAdSize
import kotlinx.coroutines.withTimeoutOrNull

class AmazonBidRequest(private val adSize: DTBAdSize) {
    suspend fun perform(): Pair<String, Any?>? = "amazon_ad_response" to adSize
}

object AmazonInterstitialFetcher {
    suspend fun fetch(adSize: DTBAdSize, timeoutMs: Long): Pair<String, Any?>? =
        withTimeoutOrNull(timeoutMs) { AmazonBidRequest(adSize).perform() }
}

object AmazonRewardedFetcher {
    suspend fun fetch(adSize: DTBAdSize, timeoutMs: Long): Pair<String, Any?>? =
        withTimeoutOrNull(timeoutMs) { AmazonBidRequest(adSize).perform() }
}
