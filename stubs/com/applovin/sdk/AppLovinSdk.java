// Stand-in for AppLovin's AppLovinSdk (the AppLovin SDK is not in the build): its start listener.
package com.applovin.sdk;

public class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
