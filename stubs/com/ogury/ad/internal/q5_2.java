// Stand-in for an internal class of the Ogury SDK (not served).
package com.ogury.ad.internal;

public final class q5_2 {
    private q5_2() {
    }

    public static String a(c item) {
        return item.value;
    }
}
