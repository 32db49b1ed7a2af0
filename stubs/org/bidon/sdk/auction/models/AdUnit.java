// Stand-in for the Bidon SDK (not served): one ad unit of an auction.
package org.bidon.sdk.auction.models;

public final class AdUnit {
    public final String uid;

    public AdUnit(String uid) {
        this.uid = uid;
    }
}
