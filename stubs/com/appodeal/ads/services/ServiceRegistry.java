// Stand-in for the Appodeal SDK: the shared service holder and the SDK services.
package com.appodeal.ads.services;

import com.appodeal.ads.SdkServices;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ServiceRegistry {
    public static final Lazy holderLazy = LazyKt.lazy(ServiceHolder::new);
    public static final Lazy<SdkServices> services = LazyKt.lazy(SdkServices::new);
}
