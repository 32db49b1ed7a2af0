// Stand-in for an R8-renamed AppLovin ad internal (the AppLovin SDK is not in the build): maps a
// value for an ad, here unchanged.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.v4_2;

public class b {
    public static Object z(d ad, v4_2 value) {
        return value;
    }
}
