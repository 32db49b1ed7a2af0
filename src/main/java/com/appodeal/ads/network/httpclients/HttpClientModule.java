package com.appodeal.ads.network.httpclients;

import com.appodeal.ads.ComponentProvider;

import gn.l_2;

public abstract class HttpClientModule {

    public static final l_2 priceUseCaseLazy = wn.a_2.t(new ComponentProvider(28));

    public static final l_2 networkLazy = wn.a_2.t(new ComponentProvider(29));

    /**
     * This field is built by ComponentFactory type 0, the protobuf client with a Content-Type
     * header.
     */
    public static final l_2 httpClientLazy = wn.a_2.t(new ComponentFactory(0));
}
