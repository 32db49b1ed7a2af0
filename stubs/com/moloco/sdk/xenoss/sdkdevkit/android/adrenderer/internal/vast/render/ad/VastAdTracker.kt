// Stand-in for the Moloco SDK's VAST event tracker.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

class VastAdTracker {
    var impressions = 0
        private set

    fun onImpression() {
        impressions++
    }
}
