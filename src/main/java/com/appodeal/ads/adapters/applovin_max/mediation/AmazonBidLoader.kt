/*
 * Gathers Amazon bid results for a list of slots and sets each result on a MAX banner,
 * interstitial or rewarded ad as a local extra parameter. The three extension functions only
 * differ in which ad object receives the pairs and which format they pass to fetchBids. For each
 * slot, fetchBids skips the slot if the Amazon adapter class is missing or the slot UUID is empty.
 * Otherwise it builds a DTBAdSize for the format and requests a bid, dropping any slot that yields
 * null.
 */
package com.appodeal.ads.adapters.applovin_max.mediation

import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.appodeal.ads.adapters.applovin_max.mediation.amazon.AmazonBidRequest
import com.appodeal.ads.adapters.applovin_max.mediation.amazon.AmazonInterstitialFetcher
import com.appodeal.ads.adapters.applovin_max.mediation.amazon.AmazonRewardedFetcher
import com.appodeal.ads.ext.logInternal
import kotlinx.coroutines.withTimeoutOrNull

// Whether the Amazon integration is present on the classpath.
val amazonAvailable: Lazy<Boolean> = lazy {
    // If the class cannot be loaded, Class.forName throws and the catch reports false. lazy runs
    // this check once and caches the answer.
    try {
        Class.forName("com.applovin.mediation.adapters.AmazonMediationAdapter")
        true
    } catch (_: Throwable) {
        false
    }
}

internal suspend fun MaxAdView.applyBannerBids(
    slots: ArrayList<AmazonSlot>,
    adFormat: MaxAdFormat
) {
    // The caller picks the banner-sized format, and fetchBids only builds sizes for BANNER, LEADER
    // and MREC, so any other format applies nothing.
    fetchBids(slots, adFormat).forEach {
        setLocalExtraParameter(it.first, it.second)
    }
}

internal suspend fun MaxInterstitialAd.applyInterstitialBids(
    slots: ArrayList<AmazonSlot>
) {
    val adFormat = MaxAdFormat.INTERSTITIAL
    fetchBids(slots, adFormat).forEach {
        setLocalExtraParameter(it.first, it.second)
    }
}

internal suspend fun MaxRewardedAd.applyRewardedBids(
    slots: ArrayList<AmazonSlot>
) {
    val adFormat = MaxAdFormat.REWARDED
    fetchBids(slots, adFormat).forEach {
        setLocalExtraParameter(it.first, it.second)
    }
}

internal suspend fun fetchBids(
    slots: ArrayList<AmazonSlot>,
    adFormat: MaxAdFormat
): List<Pair<String, Any?>> {
    // Slots are requested one after another, each suspending until its bid arrives or its timeout
    // ends, so the total wait can reach the sum of all slot timeouts.
    return slots.mapNotNull { slot ->
        if (!amazonAvailable.value) {
            logInternal("AmazonAdLoader", "Amazon SDK is not available")
            null
        } else if (slot.slotUuid.isEmpty()) {
            logInternal("AmazonAdLoader", "Slot UUID is empty")
            null
        } else {
            val timeoutMs = slot.timeoutMs
            when (adFormat) {
                MaxAdFormat.INTERSTITIAL -> with(AmazonInterstitialFetcher) {
                    // A null or unrecognised interstitialType falls back to the static size, the
                    // same as "static".
                    val adSize = when (slot.interstitialType) {
                        "static" -> DTBAdSize.DTBInterstitialAdSize(slot.slotUuid)
                        "video" -> DTBAdSize.DTBVideo(320, 480, slot.slotUuid)
                        else -> DTBAdSize.DTBInterstitialAdSize(slot.slotUuid)
                    }
                    fetch(adSize, timeoutMs)
                }
                MaxAdFormat.REWARDED -> with(AmazonRewardedFetcher) {
                    val adSize = DTBAdSize.DTBVideo(320, 480, slot.slotUuid)
                    fetch(adSize, timeoutMs)
                }
                MaxAdFormat.BANNER -> {
                    val adSize = DTBAdSize(320, 50, slot.slotUuid)
                    // withTimeoutOrNull gives null when the timeout passes, or at once if
                    // timeoutMs is zero or negative, and mapNotNull then drops that slot.
                    withTimeoutOrNull(timeoutMs) { AmazonBidRequest(adSize).perform() }
                }
                MaxAdFormat.LEADER -> {
                    val adSize = DTBAdSize(728, 90, slot.slotUuid)
                    withTimeoutOrNull(timeoutMs) { AmazonBidRequest(adSize).perform() }
                }
                MaxAdFormat.MREC -> {
                    val adSize = DTBAdSize(300, 250, slot.slotUuid)
                    withTimeoutOrNull(timeoutMs) { AmazonBidRequest(adSize).perform() }
                }
                else -> null
            }
        }
    }
}
