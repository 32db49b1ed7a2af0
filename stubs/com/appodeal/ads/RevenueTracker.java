// Stand-in for the Appodeal SDK: the ad revenue tracker.
package com.appodeal.ads;

public final class RevenueTracker {
}
