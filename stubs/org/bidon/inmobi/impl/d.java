// Stand-in for the Bidon SDK (not served): the auction parameters of one of its network adapters.
package org.bidon.inmobi.impl;

import android.app.Activity;
import android.content.Context;

import org.bidon.sdk.ads.banner.BannerFormat;
import org.bidon.sdk.auction.models.AdUnit;

public final class d {
    public final Context context;
    public final AdUnit adUnit;

    public d(Context context, AdUnit adUnit) {
        this.context = context;
        this.adUnit = adUnit;
    }
}
