// Stand-in for the Appodeal SDK: the component factory behind the SDK's module lazies; the index
// picks the component that invoke() builds.
package com.appodeal.ads;

import com.appodeal.ads.bidon.BidonAdapterHolder;
import com.appodeal.ads.context.AppContextHolder;
import com.appodeal.ads.context.LoadContext;
import com.appodeal.ads.context.ResumedActivityTracker;
import com.appodeal.ads.nativead.downloader.NativeDownloader;

import kotlin.jvm.functions.Function0;

public final class ComponentProvider implements Function0<Object> {
    public final int index;

    public ComponentProvider(int index) {
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 17:
                return new BidonAdapterHolder();
            case 21:
                return new LoadContext();
            case 22:
                return new ResumedActivityTracker();
            case 27:
                return new NativeDownloader(AppContextHolder.INSTANCE.context);
            case 28:
                return new com.appodeal.ads.modules.common.internal.domain.ParsePriceUseCase();
            default:
                throw new IllegalArgumentException("No component " + index);
        }
    }
}
