package com.appodeal.ads.nativead.downloader;

import android.content.Context;

import gn.l_2;

public final class NativeDownloader {
    public final l_2 fileLazy;
    public final l_2 httpLazy;
    public final Context context;

    public NativeDownloader(Context context) {
        this.context = context;
        // Both providers receive this instance; index 0 fills httpLazy and index 1 fills fileLazy.
        this.httpLazy = wn.a_2.t(new NativeDownloaderProvider(this, 0));
        this.fileLazy = wn.a_2.t(new NativeDownloaderProvider(this, 1));
    }
}
