// Stand-in for the Appodeal SDK: keeps whether the network was last reported reachable.
package com.appodeal.ads.analytics.breadcrumbs

class MultiRoleHandler {
    @Volatile var reachable: Boolean? = null
        private set

    fun notifyReachability(reachable: Boolean) {
        this.reachable = reachable
    }
}
