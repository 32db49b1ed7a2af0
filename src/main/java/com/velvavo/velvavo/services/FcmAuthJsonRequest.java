/*
 * Volley JSON request that attaches a JSON content-type header and an authorization header built
 * from the client's server key. Method, URL, body and listeners pass unchanged to
 * JsonObjectRequest.
 */
package com.velvavo.velvavo.services;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public final class FcmAuthJsonRequest extends JsonObjectRequest
{
    final FcmClient fcmClient;

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError
    {
        // The key is read from fcmClient each time headers are built, not copied at construction.
        Map<String, String> headers = new HashMap<>();
        headers.put("content-type", "application/json");
        headers.put("authorization", "key=" + fcmClient.fcmServerKey);
        return headers;
    }

    public FcmAuthJsonRequest(FcmClient fcmClient, int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener)
    {
        super(method, url, jsonRequest, listener, errorListener);

        this.fcmClient = fcmClient;
    }
}
