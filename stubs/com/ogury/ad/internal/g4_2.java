// Stand-in for an internal class of the Ogury SDK (not served).
package com.ogury.ad.internal;

public final class g4_2 {
    private g4_2() {
    }

    public static String a(d9_2 item) {
        return item.value;
    }
}
