// Stand-in for the Appodeal SDK: ServiceFactory.
package com.appodeal.ads.services;

public final class ServiceFactory {
}
