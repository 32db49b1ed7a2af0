// Stand-in for the Bidon SDK (not served): the auction parameters of one of its network adapters.
package org.bidon.chartboost.impl;

import android.app.Activity;
import android.content.Context;

import org.bidon.sdk.ads.banner.BannerFormat;
import org.bidon.sdk.auction.models.AdUnit;

public final class c {
    public final Activity context;
    public final BannerFormat bannerFormat;
    public final AdUnit adUnit;

    public c(Activity context, BannerFormat bannerFormat, AdUnit adUnit) {
        this.context = context;
        this.bannerFormat = bannerFormat;
        this.adUnit = adUnit;
    }
}
