// Stand-in for the Bidon SDK (not served): the auction parameters of one of its network adapters.
package org.bidon.bigoads.impl;

import android.app.Activity;
import android.content.Context;

import org.bidon.sdk.ads.banner.BannerFormat;
import org.bidon.sdk.auction.models.AdUnit;

public final class f_2 {
    public final AdUnit adUnit;

    public f_2(AdUnit adUnit) {
        this.adUnit = adUnit;
    }
}
