// Stand-in for the Moloco SDK's MRAID events that the native side sends to the ad.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

sealed class MraidEvent {
    object SkipOrClose : MraidEvent()
}
