// Stand-in for an internal class of the Ogury SDK (not served).
package com.ogury.ad.internal;

public final class d9_2 {
    public final String value;

    public d9_2(String value) {
        this.value = value;
    }
}
