/*
 * Pairs a newly made bh.c client with a fresh BidonStore; store is not final, so it can be
 * replaced after construction.
 */
package com.appodeal.ads.bidon;

public final class BidonAdapterHolder {
    public final bh.c client;
    public BidonStore store;

    public BidonAdapterHolder() {
        this.client = new bh.c();
        this.store = new BidonStore();
    }
}
