// Stand-in for the Appodeal SDK: the debug options.
package com.appodeal.ads.utils.debug;

public enum DebugOption { POST_BID, TEST_MODE, TEST_ACTIVITY, HOST_URL, LOG_LEVEL }
