/*
 * Holds the component from ComponentProvider type 21, built on the first getValue and reused after
 * that.
 */
package com.appodeal.ads.context;

import com.appodeal.ads.ComponentProvider;

import kotlin.Lazy;

public abstract class ContextModule {
    public static final Lazy contextLazy = kotlin.LazyKt.lazy(new ComponentProvider(21));
}
