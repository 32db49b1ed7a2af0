// Stand-in for AppLovin's AppLovinSdkConfiguration (the AppLovin SDK is not in the build).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
