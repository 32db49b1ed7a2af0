// Stand-in for the Moloco SDK's native ad click handler: counts the general (non-asset) clicks.
package com.moloco.sdk.internal.publisher.nativead

class AdClickHandler {
    var generalClicks = 0
        private set

    fun handleGeneralAdClick() {
        generalClicks++
    }
}
