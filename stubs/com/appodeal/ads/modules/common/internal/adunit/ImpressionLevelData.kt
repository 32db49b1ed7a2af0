// Stand-in for the Appodeal SDK's impression-level revenue data (not served).
package com.appodeal.ads.modules.common.internal.adunit

import com.appodeal.ads.revenue.RevenuePrecision

data class ImpressionLevelData(
    val creativeId: String?,
    val price: Double,
    val priceUsd: Double,
    val revenuePrecision: RevenuePrecision,
    val networkId: String?,
)
