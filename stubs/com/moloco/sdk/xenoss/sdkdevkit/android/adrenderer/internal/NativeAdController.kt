// Stand-in for the Moloco SDK's native ad controller: whether the ad is ready to show.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.flow.MutableStateFlow

class NativeAdController {
    val isReady = MutableStateFlow(true)
}
