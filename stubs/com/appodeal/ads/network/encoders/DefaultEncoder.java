// Stand-in for the Appodeal SDK: the default request/response body encoder.
package com.appodeal.ads.network.encoders;

public final class DefaultEncoder {
    public static final DefaultEncoder INSTANCE = new DefaultEncoder();
}
