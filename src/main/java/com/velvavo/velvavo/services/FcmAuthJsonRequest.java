package com.velvavo.velvavo.services;

import java.util.HashMap;
import java.util.Map;

import k0.a_2;
import k0.v_2;
import k0.w_2;

import org.json.JSONObject;

/**
 * JSON request that sends the content type and FCM key headers with every request.
 */
public final class FcmAuthJsonRequest extends com.android.volley.toolbox.j_2
{
    final FcmClient fcmClient;

    @Override
    public Map<String, String> getHeaders() throws a_2
    {
        Map<String, String> headers = new HashMap<>();
        headers.put("content-type", "application/json");
        // The value is "key=" plus the client's server key, read on each call, so a later change
        // to the field takes effect.
        headers.put("authorization", "key=" + fcmClient.fcmServerKey);
        return headers;
    }

    public FcmAuthJsonRequest(FcmClient fcmClient, int method, String url, JSONObject jsonRequest, w_2 listener, v_2 errorListener)
    {
        super(method, url, jsonRequest, listener, errorListener);

        this.fcmClient = fcmClient;
    }
}
