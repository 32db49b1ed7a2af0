// Stand-in for the Appodeal SDK: an HTTP client with its default headers and body encoders.
package com.appodeal.ads.network.httpclients;

import java.util.List;
import java.util.Map;

public final class DefaultHttpClient {
    public final Map headers;
    public final List requestEncoders;
    public final List responseEncoders;

    public DefaultHttpClient(Map headers, List requestEncoders, List responseEncoders) {
        this.headers = headers;
        this.requestEncoders = requestEncoders;
        this.responseEncoders = responseEncoders;
    }
}
