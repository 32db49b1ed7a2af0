/*
 * Holds the component from ComponentProvider type 17, built on the first getValue and reused after
 * that.
 */
package com.appodeal.ads.bidon;

import com.appodeal.ads.ComponentProvider;

import kotlin.Lazy;

public abstract class BidonModule {
    public static final Lazy bidonLazy = kotlin.LazyKt.lazy(new ComponentProvider(17));
}
