// Stand-in for the Appodeal SDK: the SDK's analytics services; keeps the revenue they tracked.
package com.appodeal.ads

import com.appodeal.ads.revenue.RevenueInfo
import java.util.concurrent.CopyOnWriteArrayList

class SdkServices {
    val trackedRevenue = CopyOnWriteArrayList<RevenueInfo>()

    fun trackRevenue(info: RevenueInfo) {
        trackedRevenue.add(info)
    }
}
