// Stand-in for an internal class of the Ogury SDK (not served).
package com.ogury.ad.internal;

public final class j2_2 {
    private j2_2() {
    }

    public static String a(z7_2 item) {
        return item.value;
    }
}
