// Stand-in for the Appodeal SDK: totals of all app sessions.
package com.appodeal.ads.utils.session

data class AppTimes(
    val sessionCount: Int,
    val monoUptimeSumMs: Long,
    val uptimeSumMs: Long,
)
