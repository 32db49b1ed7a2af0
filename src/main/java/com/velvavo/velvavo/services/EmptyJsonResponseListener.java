/*
 * Volley success listener that does nothing with the JSON response; the client reference is only
 * stored.
 */
package com.velvavo.velvavo.services;

import com.android.volley.Response;

import org.json.JSONObject;

public final class EmptyJsonResponseListener implements Response.Listener<JSONObject>
{
    final FcmClient fcmClient;

    @Override
    public void onResponse(JSONObject response)
    {

    }

    public EmptyJsonResponseListener(FcmClient fcmClient)
    {
        this.fcmClient = fcmClient;
    }
}
