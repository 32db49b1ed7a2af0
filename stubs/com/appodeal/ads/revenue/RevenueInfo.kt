// Stand-in for the Appodeal SDK: the revenue of one ad impression.
package com.appodeal.ads.revenue

data class RevenueInfo(val networkName: String, val revenue: Double, val currency: String)

fun interface AdRevenueCallbacks {
    fun onAdRevenueReceive(info: RevenueInfo)
}
