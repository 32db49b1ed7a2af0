/*
 * Saves the state of a suspended MediationController.fetchAd call: the instance id, the ad unit
 * and the value it is resumed with, which invokeSuspend stores before re-entering fetchAd.
 */
package com.appodeal.ads.adapters.level_play.mediation;

import com.ironsource.mediationsdk.IronSource;

import kotlin.coroutines.Continuation;

// Suspend state of MediationController.fetchAd
public final class FetchAdContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String instanceId;
    public IronSource.AD_UNIT adUnit;
    public Object result;
    public int resultState;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        // fetchAd gets null for its first argument here, so on re-entry it has to read what it
        // needs from the fields of this frame.
        return MediationController.fetchAd(null, this);
    }

    public FetchAdContinuation(Continuation continuation) {
        super(continuation);
    }
}
