// Stand-in for the Moloco SDK's video player states and the duration event.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

sealed class PlayerState {
    object Idle : PlayerState()
    object Ready : PlayerState()
}

data class DurationChanged(val durationMs: Long)
