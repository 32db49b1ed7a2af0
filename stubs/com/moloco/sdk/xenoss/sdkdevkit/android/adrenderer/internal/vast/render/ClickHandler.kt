// Stand-in for the Moloco SDK's VAST click handling: close and click callbacks, the click-through
// URL and the tracker that reports it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

class ClickHandler(
    var clickUrl: String?,
    var onClick: (() -> Unit)?,
    var onClose: (() -> Unit)?,
    val tracker: UrlTracker = UrlTracker(),
)

class UrlTracker {
    val tracked = ArrayList<String>()

    fun track(url: String) {
        tracked.add(url)
    }
}
