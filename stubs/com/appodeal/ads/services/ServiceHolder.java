// Stand-in for the Appodeal SDK: ServiceHolder.
package com.appodeal.ads.services;

public final class ServiceHolder {
}
