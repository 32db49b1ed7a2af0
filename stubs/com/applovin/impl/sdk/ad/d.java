// Stand-in for an R8-renamed AppLovin ad internal (the AppLovin SDK is not in the build).
package com.applovin.impl.sdk.ad;

public class d {
}
