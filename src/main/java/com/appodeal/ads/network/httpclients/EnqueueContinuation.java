/*
 * Saves the state of a suspended DefaultHttpClient.enqueue call: the client, method, url,
 * verifier, response handler and gzip flag, plus the value it is resumed with. invokeSuspend
 * stores that value and re-enters enqueue on the owner, passing this frame.
 */
package com.appodeal.ads.network.httpclients;

import com.appodeal.ads.network.HttpClient;
import com.appodeal.ads.network.NetworkResponseHandler;
import com.appodeal.ads.network.httpclients.verification.ResponseVerifier;

import kotlin.coroutines.Continuation;

// Suspend state of DefaultHttpClient.enqueue
public final class EnqueueContinuation extends nn.c {
    public DefaultHttpClient client;
    public HttpClient.Method method;
    public String url;
    public ResponseVerifier verifier;
    public NetworkResponseHandler responseHandler;
    public boolean gzip;
    public Object result;
    public int resultState;
    public final DefaultHttpClient owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        // The arguments passed here are only null, zero and false, so the real request details
        // must come from the fields saved in this frame.
        Object obj = this.owner.enqueue_tZkwj4A(null, null, null, 0L, 0L, null, false, null, this);
        // The suspend marker is returned unchanged so that the caller suspends as well; any
        // finished value is instead wrapped in a new gn.j_2.
        if (obj == mn.a_2.COROUTINE_SUSPENDED) {
            return obj;
        } else {
            return new gn.j_2(obj);
        }
    }

    public EnqueueContinuation(DefaultHttpClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
}
