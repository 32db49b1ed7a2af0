/*
 * Holds the component from ComponentProvider type 27, built on the first getValue and reused after
 * that.
 */
package com.appodeal.ads.nativead.downloader;

import com.appodeal.ads.ComponentProvider;

import kotlin.Lazy;

public abstract class DownloaderModule {
    public static final Lazy downloaderLazy = kotlin.LazyKt.lazy(new ComponentProvider(27));
}
