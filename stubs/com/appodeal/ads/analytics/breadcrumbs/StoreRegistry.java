// Stand-in for the Appodeal SDK: the breadcrumb store, with the scope its tracking jobs run in.
package com.appodeal.ads.analytics.breadcrumbs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class StoreRegistry {
    public final int kind;
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
    public final List<BreadcrumbSource> breadcrumbs = Collections.synchronizedList(new ArrayList<>());

    public StoreRegistry(int kind) {
        this.kind = kind;
    }
}
