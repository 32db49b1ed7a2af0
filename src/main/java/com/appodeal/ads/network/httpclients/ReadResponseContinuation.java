/*
 * Saves the state of a suspended read on a p6.e source and, when resumed, re-enters that source's
 * m method with this frame.
 */
package com.appodeal.ads.network.httpclients;

// Suspend state of the response read call on the source
public final class ReadResponseContinuation extends nn.c {
    public Object result;
    public int resultState;
    public final p6.e source;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        result = this.source.m(null, this);
        // The suspend marker is returned unchanged so the suspension passes up to the caller;
        // otherwise the result is wrapped in a new gn.j_2.
        if (result == mn.a_2.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return new gn.j_2(result);
        }
    }

    public ReadResponseContinuation(p6.e source, nn.c continuation) {
        super(continuation);
        this.source = source;
    }
}
