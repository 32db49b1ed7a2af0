// Stand-in for the Appodeal SDK: builds a JSON object field by field.
package com.appodeal.ads.ext;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonObjectBuilder {
    public final JSONObject json = new JSONObject();

    public JsonObjectBuilder put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }
}
