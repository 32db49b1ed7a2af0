// Stand-in for an R8-renamed AppLovin internal (the AppLovin SDK is not in the build): counts the
// events handed to it.
package com.applovin.impl.sdk;

public class d {
    public int events;

    public static void a(d target, com.applovin.impl.sdk.c.a_2 event) {
        target.events++;
    }
}
