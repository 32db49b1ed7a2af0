/*
 * Volley error listener that does nothing when a request fails; the client reference is only
 * stored.
 */
package com.velvavo.velvavo.services;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class IgnoringErrorListener implements Response.ErrorListener
{
    final FcmClient fcmClient;

    @Override
    public void onErrorResponse(VolleyError error)
    {

    }

    public IgnoringErrorListener(FcmClient fcmClient)
    {
        this.fcmClient = fcmClient;
    }
}
