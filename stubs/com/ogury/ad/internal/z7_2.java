// Stand-in for an internal class of the Ogury SDK (not served).
package com.ogury.ad.internal;

public final class z7_2 {
    public final String value;

    public z7_2(String value) {
        this.value = value;
    }
}
