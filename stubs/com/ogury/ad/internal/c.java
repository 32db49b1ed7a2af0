// Stand-in for an internal class of the Ogury SDK (not served).
package com.ogury.ad.internal;

public final class c {
    public final String value;

    public c(String value) {
        this.value = value;
    }
}
