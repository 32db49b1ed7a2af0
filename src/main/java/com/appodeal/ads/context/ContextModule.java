package com.appodeal.ads.context;

import com.appodeal.ads.ComponentProvider;

import gn.l_2;

public abstract class ContextModule {
    /**
     * The index picks which component the provider builds for this field.
     */
    public static final l_2 contextLazy = wn.a_2.t(new ComponentProvider(21));
}
