// Stand-in for the Appodeal SDK: EndpointResolver.
package com.appodeal.ads.networking.endpoint;

public final class EndpointResolver {
}
