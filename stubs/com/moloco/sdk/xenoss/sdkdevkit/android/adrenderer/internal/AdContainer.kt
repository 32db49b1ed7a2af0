// Stand-in for the Moloco SDK's ad container: its visibility and whether it was destroyed.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.flow.MutableStateFlow

class AdContainer {
    val visibleState = MutableStateFlow(false)
    var isDestroyed = false
        private set

    fun destroy() {
        isDestroyed = true
        visibleState.value = false
    }
}
