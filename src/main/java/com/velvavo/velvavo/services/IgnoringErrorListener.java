package com.velvavo.velvavo.services;

import k0.b0_2;
import k0.v_2;

/**
 * Errors are dropped, so the sender gets no signal that a request failed.
 */
public final class IgnoringErrorListener implements v_2
{
    final FcmClient fcmClient;

    @Override
    public void onErrorResponse(b0_2 error)
    {

    }

    public IgnoringErrorListener(FcmClient fcmClient)
    {
        this.fcmClient = fcmClient;
    }
}
