// Stand-in for the IronSource APS adapter's R class (not served): the resource the bundled fragment reads,
// defined in the app's res.
package com.ironsource.adapters.aps;

public final class R {
    public static final class bool {
        public static final int isTablet = com.velvavo.velvavo.R.bool.isTablet;
    }
}
