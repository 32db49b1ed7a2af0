// Stand-in for the Moloco SDK's ad presenter: a shown ad that can be dismissed.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

class AdPresenter {
    var isShowing = true
        private set

    fun dismiss() {
        isShowing = false
    }
}
