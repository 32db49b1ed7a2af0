// Stand-in for an R8-merged class of the bundled SDKs (not served); here in its role of the Moloco
// flow combiner: two sources and the function that joins them.
package com.smaato.sdk.core.remoteconfig.publisher;

public class b {
    public final Object c_3;
    public final Object d_3;
    public final Object e_3;

    public b(Object first, Object second, Object combiner) {
        this.c_3 = first;
        this.d_3 = second;
        this.e_3 = combiner;
    }
}
