// Stand-in for the Moloco SDK's static (image/HTML) ad renderer.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer

class StaticRenderer {
    var isReleased = false
        private set

    companion object {
        @JvmStatic
        fun release(renderer: StaticRenderer) {
            renderer.isReleased = true
        }
    }
}
