// Stand-in for the Appodeal SDK: the store of the Bidon adapter.
package com.appodeal.ads.bidon;

public final class BidonStore {
}
