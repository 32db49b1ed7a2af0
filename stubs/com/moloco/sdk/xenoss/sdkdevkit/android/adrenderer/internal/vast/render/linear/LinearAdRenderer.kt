// Stand-in for the Moloco SDK's linear (video) VAST renderer and its click handling.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ClickHandler

class LinearAdRenderer(val clickHandler: ClickHandler)
