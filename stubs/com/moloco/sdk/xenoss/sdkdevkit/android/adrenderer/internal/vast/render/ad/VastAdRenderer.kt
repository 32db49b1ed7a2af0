// Stand-in for the Moloco SDK's VAST ad renderer: impressions and pause state.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

class VastAdRenderer {
    var impressions = 0
        private set
    var isPaused = false
        private set

    fun onImpression() {
        impressions++
    }

    fun onPause() {
        isPaused = true
    }

    fun onResume() {
        isPaused = false
    }
}
