/*
 * Checks how Breadcrumb derives its key and data map from its constructor arguments, and that
 * BreadcrumbTracker.track puts a breadcrumb into the shared store.
 */
package com.appodeal.ads.analytics.breadcrumbs

import com.appodeal.ads.modules.common.internal.adtype.AdType
import org.junit.Assert.assertEquals
import org.junit.Test

class BreadcrumbTrackerTest {
    @Test
    fun breadcrumbsCarryTheirKeyAndDataIntoTheStore() {
        val navigation = Breadcrumb("Resumed", "MainActivity")
        assertEquals("Navigation", navigation.key)
        assertEquals(mapOf("State" to "Resumed", "Screen" to "MainActivity"), navigation.data)
        val request = Breadcrumb(AdType.Rewarded, "load")
        assertEquals("Network API", request.key)
        assertEquals(mapOf("Request" to "load", "Ad type" to "Rewarded"), request.data)
        // With a null ad type the Ad type entry is left out.
        assertEquals(mapOf("Request" to "init"), Breadcrumb(null as AdType?, "init").data)

        val store = BreadcrumbTracker.INSTANCE.store.breadcrumbs
        BreadcrumbTracker.INSTANCE.track { request }
        // The store is polled for up to five seconds because track may add the entry after it
        // returns.
        val deadline = System.currentTimeMillis() + 5000
        while (request !in store && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(true, request in store)
    }
}
