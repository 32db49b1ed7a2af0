// Stand-in for an R8-renamed Appodeal consent state (the Appodeal SDK is not in the build): the
// "form failed" state with its error.
package com.appodeal.ads.regulator;

import com.appodeal.consent.ConsentManagerError;

public final class c {
    public final ConsentManagerError error;

    public c(ConsentManagerError error) {
        this.error = error;
    }
}
