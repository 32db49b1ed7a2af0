/*
 * Turns Meta native-ad callbacks into UnifiedNativeCallback calls. On load it builds icon and
 * cover assets and wraps a full NativeAd in a MultiSourceNativeAd. That object is then reported as
 * loaded. Any other outcome becomes a no-fill or an internal error. Clicks are forwarded, while
 * impressions and media downloads are ignored. On error the ad is destroyed, and the failure is
 * reported through MetaNetwork.mapError.
 */
package com.appodeal.ads.adapters.meta.native_ad

import android.graphics.drawable.Drawable

import com.appodeal.ads.ImageData
import com.appodeal.ads.MediaAssets
import com.appodeal.ads.adapters.meta.MetaNetwork
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.unified.UnifiedNativeCallback
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdListener

class FacebookNativeListener(
    private val callback: UnifiedNativeCallback
) : NativeAdListener {

    override fun onAdClicked(ad: Ad) {
        callback.onAdClicked()
    }

    override fun onLoggingImpression(ad: Ad) {}

    override fun onMediaDownloaded(ad: Ad) {}

    override fun onAdLoaded(ad: Ad) {
        try {
            // This hard cast throws if the loaded ad is not a NativeAdBase, and the catch below
            // turns that into InternalError.
            val nativeAd = ad as NativeAdBase
            // This is a safe cast, so a NativeAdBase that is not a NativeAd yields null here. The
            // load then ends as NoFill instead of an exception.
            val fullNativeAd = ad as? NativeAd
            val preloadedIcon: Drawable? = nativeAd.preloadedIconViewDrawable
            // A preloaded drawable wins over the remote icon URL. If neither exists, the icon is
            // null.
            val adIcon = when {
                preloadedIcon != null -> ImageData.LocalDrawable(
                    preloadedIcon
                )

                else -> nativeAd.adIcon?.url?.let { ImageData.Remote(it) }
            }
            val adCoverImage = nativeAd.adCoverImage?.url?.let { ImageData.Remote(it) }
            val assets = MediaAssets(
                adIcon,
                adCoverImage
            )
            val multiSourceAd = when {
                fullNativeAd != null -> {
                    // Missing texts become empty strings. The rating stays null when the ad has no
                    // star rating.
                    MultiSourceNativeAd(
                        assets = assets,
                        ad = fullNativeAd,
                        title = fullNativeAd.advertiserName ?: "",
                        description = fullNativeAd.adBodyText ?: "",
                        callToAction = fullNativeAd.adCallToAction ?: "",
                        rating = fullNativeAd.adStarRating?.value?.toFloat()
                    )
                }
                else -> null
            }
            if (multiSourceAd != null) {
                callback.onAdLoaded(multiSourceAd)
            } else {
                callback.onAdLoadFailed(LoadingError.NoFill)
            }
        } catch (e: Exception) {
            callback.onAdLoadFailed(LoadingError.InternalError)
        }
    }

    /**
     * Both arguments may be null. printError runs only when an error object exists, but a failure
     * is always reported, even when mapError receives null.
     */
    override fun onError(ad: Ad?, error: AdError?) {
        ad?.destroy()
        error?.let { callback.printError(it.errorMessage, it.errorCode) }
        callback.onAdLoadFailed(MetaNetwork.mapError(error))
    }
}
