// Stand-in for the Appodeal SDK: the ad revenue tracker; keeps what it reported.
package com.appodeal.ads

import com.appodeal.ads.revenue.RevenueInfo
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class RevenueTracker {
    val scope: Lazy<CoroutineScope> = lazy { CoroutineScope(Dispatchers.Default) }
    val reported = CopyOnWriteArrayList<RevenueInfo>()

    suspend fun reportAndTrack(info: RevenueInfo) {
        reported.add(info)
    }
}
