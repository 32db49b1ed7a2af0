// Stand-in for the Appodeal SDK: whether the network is usable.
package com.appodeal.ads.network;

public enum NetworkState { Enabled, Disabled }
