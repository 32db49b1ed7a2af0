// Stand-in for the Appodeal SDK: the module of one ad type.
package com.appodeal.ads;

public final class AdModule {
    public final String name;

    public AdModule(String name) {
        this.name = name;
    }
}
