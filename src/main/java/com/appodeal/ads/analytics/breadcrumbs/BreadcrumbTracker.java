package com.appodeal.ads.analytics.breadcrumbs;

import com.appodeal.ads.TrackingJob;

import go.c0_2;

import kotlin.jvm.functions.Function0;

public final class BreadcrumbTracker {
    /**
     * One shared tracker, so all breadcrumbs go to a single store.
     */
    public static final BreadcrumbTracker INSTANCE = new BreadcrumbTracker();
    public final StoreRegistry store = new StoreRegistry(0);

    // Runs the tracking block in the store's coroutine scope
    public final void track(Function0 tracking) {
        StoreRegistry store = this.store;
        TrackingJob trackingJob = new TrackingJob(store, tracking, null, 9);
        c0_2.E((lo.c) store.scope, null, null, trackingJob, 3);
    }
}
