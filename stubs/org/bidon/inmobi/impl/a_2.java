// Stand-in for the Bidon SDK (not served): the auction parameters of one of its network adapters.
package org.bidon.inmobi.impl;

import android.app.Activity;
import android.content.Context;

import org.bidon.sdk.ads.banner.BannerFormat;
import org.bidon.sdk.auction.models.AdUnit;

public final class a_2 {
    public final Activity context;
    public final BannerFormat bannerFormat;
    public final AdUnit adUnit;

    public a_2(Activity context, BannerFormat bannerFormat, AdUnit adUnit) {
        this.context = context;
        this.bannerFormat = bannerFormat;
        this.adUnit = adUnit;
    }
}
