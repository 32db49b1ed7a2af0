// Stand-in for the Moloco SDK's VAST companion renderer and its click handling.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ClickHandler

class VastDecoder(val clickHandler: ClickHandler)
