// Stand-in for an R8-renamed AppLovin internal (the AppLovin SDK is not in the build).
package com.applovin.impl;

public class v4_2 {
}
