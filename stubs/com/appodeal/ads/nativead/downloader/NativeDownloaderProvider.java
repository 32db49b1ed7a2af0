// Stand-in for the Appodeal SDK: builds the image loader (kind 0) or resolves the cache folder
// (kind 1) of a native downloader.
package com.appodeal.ads.nativead.downloader;

import files.FileUtils;

import kotlin.jvm.functions.Function0;

public final class NativeDownloaderProvider implements Function0<Object> {
    private final NativeDownloader owner;
    private final int kind;

    public NativeDownloaderProvider(NativeDownloader owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 0 ? new ImageLoader(owner.context) : FileUtils.getCacheDir(owner.context);
    }
}
