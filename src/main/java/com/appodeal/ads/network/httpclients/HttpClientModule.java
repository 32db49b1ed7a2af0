/*
 * Holds three process-wide components, each built on first use: types 28 and 29 come from
 * ComponentProvider, and the protobuf HTTP client comes from ComponentFactory type 0.
 */
package com.appodeal.ads.network.httpclients;

import com.appodeal.ads.ComponentProvider;

import kotlin.Lazy;

public abstract class HttpClientModule {

    public static final Lazy priceUseCaseLazy = kotlin.LazyKt.lazy(new ComponentProvider(28));

    public static final Lazy networkLazy = kotlin.LazyKt.lazy(new ComponentProvider(29));

    public static final Lazy httpClientLazy = kotlin.LazyKt.lazy(new ComponentFactory(0));
}
