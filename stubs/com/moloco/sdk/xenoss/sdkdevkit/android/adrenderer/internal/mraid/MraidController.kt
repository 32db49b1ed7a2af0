// Stand-in for the Moloco SDK's MRAID controller: its coroutine scope and the events sent to the ad.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

import kotlinx.coroutines.CoroutineScope

class MraidController(val scope: CoroutineScope) {
    val events = ArrayList<MraidEvent>()

    suspend fun triggerEvent(event: MraidEvent) {
        events.add(event)
    }
}
