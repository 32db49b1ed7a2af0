/*
 * Saves the state of a suspended ResumedActivityTracker.awaitResumedActivity call and keeps the
 * tracker that owns it, so that invokeSuspend re-enters that same instance.
 */
package com.appodeal.ads.context;

import kotlin.coroutines.Continuation;

// Suspend state of ResumedActivityTracker.awaitResumedActivity
public final class ResumedActivityContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ResumedActivityTracker owner;
    public ResumedActivityTracker receiver;
    public Object result;
    public int resultState;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        // Re-entry passes this frame as the only argument, so the stored result and receiver carry
        // the state across the pause.
        return this.owner.awaitResumedActivity(this);
    }

    public ResumedActivityContinuation(ResumedActivityTracker owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
}
