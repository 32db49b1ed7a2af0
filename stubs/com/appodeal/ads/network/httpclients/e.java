// Stand-in for an internal class of the Appodeal SDK (not served): an HTTP request (URL in c, method in a).
package com.appodeal.ads.network.httpclients;

public class e {
    public final String a;
    public final String c;

    public e(String method, String url) {
        this.a = method;
        this.c = url;
    }
}
