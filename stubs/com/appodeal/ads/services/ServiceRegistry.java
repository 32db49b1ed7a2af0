// Stand-in for the Appodeal SDK: the shared service holder.
package com.appodeal.ads.services;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ServiceRegistry {
    public static final Lazy holderLazy = LazyKt.lazy(ServiceHolder::new);
}
