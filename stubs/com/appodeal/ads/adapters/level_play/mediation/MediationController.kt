// Stand-in for the Appodeal LevelPlay adapter: the suspend steps of a mediated load; each step
// completes at once.
package com.appodeal.ads.adapters.level_play.mediation

object MediationController {
    @JvmStatic
    suspend fun fetchAd(instanceId: String?): Any? = Unit

    @JvmStatic
    suspend fun loadMediation(items: Collection<*>?, adapter: MediationAdapter?): Any? = Unit

    @JvmStatic
    suspend fun requestAd(instanceId: String?, adUnit: Any?): Any? = Unit

    @JvmStatic
    suspend fun showAd(instanceId: String?): Any? = Unit
}
