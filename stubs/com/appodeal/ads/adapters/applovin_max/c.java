// Stand-in for an R8-renamed Appodeal AppLovin-MAX adapter (the Appodeal adapters are not in the
// build): its "starting" and "started" flags.
package com.appodeal.ads.adapters.applovin_max;

import java.util.concurrent.atomic.AtomicBoolean;

public class c {
    public final AtomicBoolean b = new AtomicBoolean();
    public final AtomicBoolean c = new AtomicBoolean();
}
