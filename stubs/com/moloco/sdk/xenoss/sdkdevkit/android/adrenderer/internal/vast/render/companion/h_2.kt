// Stand-in for an internal interface of the Moloco SDK (not served): the countdown-holder members TaggedHolder overrides.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

import kotlinx.coroutines.flow.StateFlow

interface h_2 {
    fun l(): StateFlow<*>

    fun reset()
}
