/*
 * Saves the state of a suspended MediationController.loadMediation call, so the walk over the
 * items can go on after a pause: the collection, its iterator and the current adapter, plus the
 * value it is resumed with.
 */
package com.appodeal.ads.adapters.level_play.mediation;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

// Suspend state of MediationController.loadMediation
public final class LoadMediationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Collection items;
    public MediationAdapter adapter;
    public Iterator iterator;
    public Object result;
    public int resultState;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        // Both leading arguments are null on re-entry, so loadMediation relies on the saved fields
        // to continue.
        return MediationController.loadMediation(null, null, this);
    }

    public LoadMediationContinuation(Continuation continuation) {
        super(continuation);
    }
}
