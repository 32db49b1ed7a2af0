// Stand-in for an R8-renamed AppLovin internal event listener (the AppLovin SDK is not in the
// build).
package com.applovin.impl.sdk.c;

public interface b {
    void a(a_2 event);
}
