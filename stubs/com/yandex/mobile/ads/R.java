// Stand-in for the Yandex Mobile Ads SDK's R class (not served): the resource the bundled error panel reads, defined in the app's res.
package com.yandex.mobile.ads;

public final class R {
    public static final class dimen {
        public static final int div_shadow_elevation = com.velvavo.velvavo.R.dimen.div_shadow_elevation;
    }
}
