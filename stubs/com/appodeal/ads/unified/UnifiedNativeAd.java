// Stand-in for the Appodeal SDK: a native ad of a network adapter, its texts, assets and views.
package com.appodeal.ads.unified;

import android.content.Context;
import android.view.View;

import com.appodeal.ads.MediaAssets;
import com.appodeal.ads.nativead.NativeAdView;

public abstract class UnifiedNativeAd {
    public final String title;
    public final String description;
    public final String callToAction;
    public final MediaAssets assets;
    public final Float rating;
    public boolean registered;

    protected UnifiedNativeAd(String title, String description, String callToAction, MediaAssets assets, Float rating) {
        this.title = title;
        this.description = description;
        this.callToAction = callToAction;
        this.assets = assets;
        this.rating = rating;
    }

    public abstract View obtainIconView(Context context);

    public abstract View obtainMediaView(Context context);

    public abstract boolean containsVideo();

    public abstract View obtainAdChoice(Context context);

    public void onRegisterForInteraction(NativeAdView nativeAdView) {
        registered = true;
    }

    public void onUnregisterForInteraction(NativeAdView nativeAdView) {
        registered = false;
    }

    public abstract void onDestroy();
}
