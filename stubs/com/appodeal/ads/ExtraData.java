// Stand-in for the Appodeal SDK: the extra data block of a request, built into a JSON object.
package com.appodeal.ads;

import com.appodeal.ads.ext.JsonObjectBuilder;

import org.json.JSONObject;

public final class ExtraData {
    private ExtraData() {
    }

    public static JSONObject a(JsonObjectBuilder builder) {
        return builder.json;
    }
}
