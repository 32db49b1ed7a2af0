// Stand-in for an R8-renamed Appodeal consent state (the Appodeal SDK is not in the build): the
// "form closed" state.
package com.appodeal.ads.regulator;

public final class a_2 {
    public static final a_2 a = new a_2();

    private a_2() {
    }
}
