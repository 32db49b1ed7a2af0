// Stand-in for the Moloco SDK's ad view holder: the view the ad is drawn in, if any.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.view.View

class AdViewHolder(private var view: View?) {
    fun getAdView(): View? = view

    fun setAdView(adView: View?) {
        view = adView
    }

    fun clear() {
        view = null
    }
}
