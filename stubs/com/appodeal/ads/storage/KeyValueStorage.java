// Stand-in for the Appodeal SDK: KeyValueStorage.
package com.appodeal.ads.storage;

public final class KeyValueStorage {
}
