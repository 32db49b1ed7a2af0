/*
 * Saves the state of a suspended MediationController.requestAd call: the instance id, the ad unit
 * and the value it is resumed with, which invokeSuspend stores before re-entering requestAd.
 */
package com.appodeal.ads.adapters.level_play.mediation;

import com.ironsource.mediationsdk.IronSource;

import kotlin.coroutines.Continuation;

// Suspend state of MediationController.requestAd
public final class RequestAdContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String instanceId;
    public IronSource.AD_UNIT adUnit;
    public Object result;
    public int resultState;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        // Both leading arguments are null on re-entry, so requestAd relies on this frame's saved
        // fields.
        return MediationController.requestAd(null, null, this);
    }

    public RequestAdContinuation(Continuation continuation) {
        super(continuation);
    }
}
