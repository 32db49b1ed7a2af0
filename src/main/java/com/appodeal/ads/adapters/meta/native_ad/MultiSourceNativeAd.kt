/*
 * Presents a native ad from one of two sources behind UnifiedNativeAd. Provider 0 is a Meta
 * NativeAd and provider 1 is a Mintegral campaign with its handler. Every view and lifecycle
 * override branches on provider. The fields extra and mediaHolder change meaning by source. For
 * Meta they hold the icon ImageView and MediaView built by obtainIconView and obtainMediaView, and
 * onRegisterForInteraction passes them to registerViewForInteraction. For Mintegral they hold the
 * Campaign and callback given to the constructor, and ad holds either the NativeAd or the
 * MBNativeHandler.
 */
package com.appodeal.ads.adapters.meta.native_ad

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.appodeal.ads.MediaAssets
import com.appodeal.ads.nativead.NativeAdView
import com.appodeal.ads.unified.UnifiedNativeAd
import com.appodeal.ads.unified.UnifiedNativeCallback
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.mbridge.msdk.foundation.entity.CampaignEx
import com.mbridge.msdk.nativex.view.MBMediaView
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.MBNativeHandler
import com.mbridge.msdk.widget.MBAdChoice
import com.smaato.sdk.core.remoteconfig.publisher.RemoteConfigHolder

class MultiSourceNativeAd : UnifiedNativeAd {

    // 0: Meta NativeAd, 1: Mintegral campaign with its MBNativeHandler
    val provider: Int
    /**
     * For Meta, extra is null until obtainIconView stores the icon view, and unregister or destroy
     * clears it again. For Mintegral, it is the Campaign set at construction and is never cleared.
     */
    var extra: Any?
    var mediaHolder: Any?
    val ad: Any

    constructor(
        assets: MediaAssets,
        ad: NativeAd,
        title: String,
        description: String,
        callToAction: String,
        rating: Float?,
    ) : super(title, description, callToAction, assets, rating) {
        provider = 0
        this.ad = ad
        extra = null
        mediaHolder = null
    }

    constructor(
        campaign: Campaign,
        callback: UnifiedNativeCallback,
        nativeHandler: MBNativeHandler,
        title: String,
        description: String,
        callToAction: String,
        assets: MediaAssets,
        rating: Float?,
    ) : super(title, description, callToAction, assets, rating) {
        provider = 1
        this.extra = campaign
        this.mediaHolder = callback
        this.ad = nativeHandler
    }

    override fun obtainIconView(context: Context): View {
        return when (provider) {
            0 -> {
                ImageView(context).also { extra = it }
            }

            else -> {
                // For Mintegral this ImageView is not stored, and nothing here passes it to
                // registerView.
                ImageView(context)
            }
        }
    }

    override fun obtainMediaView(context: Context): View? {
        return when (provider) {
            0 -> {
                MediaView(context).also { mediaHolder = it }
            }

            else -> {
                // This branch relies on the second constructor: extra must be the Campaign and
                // mediaHolder the UnifiedNativeCallback. The callback is wrapped as the media view
                // listener.
                MBMediaView(context).also {
                    it.setIsAllowFullScreen(true)
                    it.setNativeAd(extra as Campaign?)
                    it.setOnMediaViewListener(
                        RemoteConfigHolder(
                            mediaHolder as UnifiedNativeCallback?,
                            5
                        )
                    )
                }
            }
        }
    }

    /**
     * Meta reports video only for the VIDEO creative type. For Mintegral the answer is true only
     * when the campaign is a CampaignEx with a non-empty encoded video URL. For example, a plain
     * Campaign, or an empty URL, gives false.
     */
    override fun containsVideo(): Boolean {
        return when (provider) {
            0 -> (ad as NativeAd).adCreativeType == NativeAd.AdCreativeType.VIDEO
            else -> {
                val videoUrl = (extra as Campaign?)?.let {
                    (it as? CampaignEx)?.videoUrlEncode?.takeIf { url ->
                        url.isNotEmpty()
                    }
                }

                videoUrl != null
            }
        }
    }

    override fun obtainAdChoice(context: Context): View? {
        return when (provider) {
            0 -> {
                AdOptionsView(context, ad as NativeAd, null)
                    .apply {
                        // The AdOptionsView is sized to fill its parent.
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
            }

            else -> {
                MBAdChoice(context).also {
                    it.setCampaign(extra as Campaign?)
                }
            }
        }
    }

    override fun onRegisterForInteraction(nativeAdView: NativeAdView) {
        when (provider) {
            0 -> {
                // If obtainMediaView or obtainIconView was not called first, nulls are passed for
                // the media and icon views.
                super.onRegisterForInteraction(nativeAdView)
                (ad as NativeAd).registerViewForInteraction(
                    nativeAdView,
                    mediaHolder as MediaView?,
                    extra as ImageView?,
                    nativeAdView.clickableViews
                )
            }

            else -> {
                super.onRegisterForInteraction(nativeAdView)
                (ad as MBNativeHandler).registerView(
                    nativeAdView,
                    extra as Campaign?
                )
            }
        }
    }

    override fun onUnregisterForInteraction(nativeAdView: NativeAdView) {
        when (provider) {
            0 -> {
                super.onUnregisterForInteraction(nativeAdView)
                (ad as NativeAd).unregisterView()
                // Meta drops the icon reference and destroys the MediaView. A later registration
                // therefore needs fresh views from the obtain methods.
                extra = null
                (mediaHolder as MediaView?)?.destroy()
                mediaHolder = null
            }

            else -> {
                // Mintegral keeps extra and mediaHolder, so the same campaign can be registered
                // again.
                super.onUnregisterForInteraction(nativeAdView)
                (ad as MBNativeHandler).unregisterView(
                    nativeAdView,
                    extra as Campaign?
                )
            }
        }
    }

    override fun onDestroy() {
        when (provider) {
            // Meta views are released before the NativeAd itself is destroyed. Mintegral only
            // releases the handler and leaves the campaign fields set.
            0 -> {
                extra = null
                (mediaHolder as MediaView?)?.destroy()
                mediaHolder = null
                (ad as NativeAd).destroy()
            }

            else -> {
                (ad as MBNativeHandler).release()
            }
        }
    }
}
