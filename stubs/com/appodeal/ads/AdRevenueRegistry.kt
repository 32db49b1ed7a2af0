// Stand-in for the Appodeal SDK: the app's revenue callbacks and the revenue tracker.
package com.appodeal.ads

import com.appodeal.ads.revenue.AdRevenueCallbacks

object AdRevenueRegistry {
    @Volatile var callbacks: AdRevenueCallbacks? = null
    val tracker: Lazy<RevenueTracker> = lazy { RevenueTracker() }
}
