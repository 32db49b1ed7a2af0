/*
 * Single shared entry point that runs breadcrumb tracking blocks asynchronously on the coroutine
 * scope of one StoreRegistry owned by the instance.
 */
package com.appodeal.ads.analytics.breadcrumbs;

import com.appodeal.ads.TrackingJob;

import kotlin.jvm.functions.Function0;

public final class BreadcrumbTracker {
    public static final BreadcrumbTracker INSTANCE = new BreadcrumbTracker();
    public final StoreRegistry store = new StoreRegistry(0);

    // Runs the tracking block in the store's coroutine scope
    public final void track(Function0 tracking) {
        StoreRegistry store = this.store;
        // The block is wrapped in a TrackingJob bound to the store and launched, and track does
        // not wait for it to finish.
        TrackingJob trackingJob = new TrackingJob(store, tracking, null, 9);
        kotlinx.coroutines.BuildersKt.launch(store.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, trackingJob);
    }
}
