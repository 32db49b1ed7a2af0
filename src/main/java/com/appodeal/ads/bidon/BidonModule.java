package com.appodeal.ads.bidon;

import com.appodeal.ads.ComponentProvider;

import gn.l_2;

public abstract class BidonModule {
    /**
     * The index picks which component the provider builds for this field.
     */
    public static final l_2 bidonLazy = wn.a_2.t(new ComponentProvider(17));
}
