// Stand-in for the Appodeal SDK: the shared storage holder.
package com.appodeal.ads.storage;

public final class StorageHolder {
    public static final StorageHolder INSTANCE = new StorageHolder();
}
