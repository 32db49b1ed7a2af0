package com.appodeal.ads.nativead.downloader;

import com.appodeal.ads.ComponentProvider;

import gn.l_2;

public abstract class DownloaderModule {
    /**
     * The index picks which component the provider builds for this field.
     */
    public static final l_2 downloaderLazy = wn.a_2.t(new ComponentProvider(27));
}
