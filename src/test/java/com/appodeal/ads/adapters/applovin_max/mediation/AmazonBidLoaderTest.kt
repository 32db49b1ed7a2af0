/*
 * Checks that fetchBids returns no bids for interstitial or banner formats while amazonAvailable
 * is false, as it is here.
 */
package com.appodeal.ads.adapters.applovin_max.mediation

import com.applovin.mediation.MaxAdFormat
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AmazonBidLoaderTest {
    @Test
    fun withoutTheAmazonAdapterNoSlotGetsABid() = runBlocking {
        assertEquals(false, amazonAvailable.value)
        // A filled slot and one with an empty id and null are both passed, and neither yields a
        // bid.
        val slots = arrayListOf(AmazonSlot(100, "uuid-1", "video"), AmazonSlot(100, "", null))
        assertEquals(emptyList<Pair<String, Any?>>(), fetchBids(slots, MaxAdFormat.INTERSTITIAL))
        assertEquals(emptyList<Pair<String, Any?>>(), fetchBids(slots, MaxAdFormat.BANNER))
    }
}
