// Stand-in for the Bidon SDK (not served): what an adapter builds its auction parameters from.
package org.bidon.sdk.adapter;

import android.app.Activity;

import org.bidon.sdk.ads.banner.BannerFormat;
import org.bidon.sdk.auction.models.AdUnit;

public final class AdAuctionParamSource {
    private final Activity activity;
    private final BannerFormat bannerFormat;
    private final AdUnit adUnit;

    public AdAuctionParamSource(Activity activity, BannerFormat bannerFormat, AdUnit adUnit) {
        this.activity = activity;
        this.bannerFormat = bannerFormat;
        this.adUnit = adUnit;
    }

    public Activity getActivity() {
        return activity;
    }

    public BannerFormat getBannerFormat() {
        return bannerFormat;
    }

    public AdUnit getAdUnit() {
        return adUnit;
    }
}
