/*
 * Saves the state of a suspended MediationController.showAd call: the instance id, the ad unit and
 * the value it is resumed with, which invokeSuspend stores before re-entering showAd.
 */
package com.appodeal.ads.adapters.level_play.mediation;

import com.ironsource.mediationsdk.IronSource;

import kotlin.coroutines.Continuation;

// Suspend state of MediationController.showAd
public final class ShowAdContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String instanceId;
    public IronSource.AD_UNIT adUnit;
    public Object result;
    public int resultState;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        // showAd gets null for its first argument here, so on re-entry it reads what it needs from
        // this frame.
        return MediationController.showAd(null, this);
    }

    public ShowAdContinuation(Continuation continuation) {
        super(continuation);
    }
}
