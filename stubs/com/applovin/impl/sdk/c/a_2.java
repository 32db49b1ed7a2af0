// Stand-in for an R8-renamed AppLovin internal event (the AppLovin SDK is not in the build).
package com.applovin.impl.sdk.c;

public class a_2 {
}
