// Stand-in for the Bidon SDK (not served): the auction parameters of one of its network adapters.
package org.bidon.amazon.impl;

import android.app.Activity;
import android.content.Context;

import org.bidon.sdk.ads.banner.BannerFormat;
import org.bidon.sdk.auction.models.AdUnit;

public final class h_2 {
    public final Activity context;
    public final AdUnit adUnit;

    public h_2(Activity context, AdUnit adUnit) {
        this.context = context;
        this.adUnit = adUnit;
    }
}
