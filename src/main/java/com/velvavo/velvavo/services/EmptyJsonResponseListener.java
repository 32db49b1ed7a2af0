package com.velvavo.velvavo.services;

import k0.w_2;

import org.json.JSONObject;

/**
 * The response body is ignored.
 */
public final class EmptyJsonResponseListener implements w_2<JSONObject>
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
