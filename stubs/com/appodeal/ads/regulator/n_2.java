// Stand-in for an R8-renamed Appodeal consent regulator (the Appodeal SDK is not in the build):
// keeps the last consent state.
package com.appodeal.ads.regulator;

public class n_2 {
    public Object state;

    public void c(Object newState) {
        this.state = newState;
    }
}
