// Stand-in for an R8-renamed Appodeal class (the Appodeal SDK is not in the build): the holder whose b
// slot the bundled Moloco fragment reads.
package com.appodeal.ads.regulator;

public class n_2 {
    public Object b;
}
