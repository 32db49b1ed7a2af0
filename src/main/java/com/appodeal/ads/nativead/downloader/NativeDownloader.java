/*
 * Keeps a Context and two helpers that NativeDownloaderProvider builds lazily from this instance.
 */
package com.appodeal.ads.nativead.downloader;

import android.content.Context;

import kotlin.Lazy;

public final class NativeDownloader {
    public final Lazy fileLazy;
    public final Lazy httpLazy;
    public final Context context;

    public NativeDownloader(Context context) {
        this.context = context;
        // Selector 0 supplies httpLazy and selector 1 supplies fileLazy, and neither helper is
        // created until its getValue is first called.
        this.httpLazy = kotlin.LazyKt.lazy(new NativeDownloaderProvider(this, 0));
        this.fileLazy = kotlin.LazyKt.lazy(new NativeDownloaderProvider(this, 1));
    }
}
