// Stand-in for the Moloco SDK's playback controller: visibility and pause state of the ad video.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.flow.MutableStateFlow

class PlaybackController {
    val isVisible = MutableStateFlow(false)
    val isPaused = MutableStateFlow(true)
}
