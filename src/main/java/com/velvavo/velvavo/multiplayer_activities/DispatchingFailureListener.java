/*
 * Routes one task failure to a handler chosen by the index given at construction, so one listener
 * class serves several callers. Index 0 hands the exception to the multiplayer street-view failure
 * handler and 1 to the pvp one. Index 2 goes to the cosmetic-selection failure path in
 * CurrencyUtils, and 3 fails a TaskCompletionSource so its task completes with the exception.
 */
package com.velvavo.velvavo.multiplayer_activities;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.velvavo.velvavo.pvp_activities.PvpStreetViewActivity;
import com.velvavo.velvavo.utils.CosmeticSelectCallback;
import com.velvavo.velvavo.utils.CurrencyUtils;

public final class DispatchingFailureListener implements OnFailureListener {
    public final int caseIndex;
    public final Object target;

    public DispatchingFailureListener(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception e) {
        // The target must be of the type its index expects, or the cast throws ClassCastException.
        switch (this.caseIndex) {
            case 0:
                MultiplayerStreetViewActivity.onPanoramaLoadFailure((MultiplayerStreetViewActivity) this.target, e);
                return;
            case 1:
                PvpStreetViewActivity.onPanoramaDownloadFailed((PvpStreetViewActivity) this.target, e);
                return;
            case 2:
                CurrencyUtils.onSetCosmeticFailure((CosmeticSelectCallback) this.target, e);
                return;
            case 3:
                ((TaskCompletionSource) this.target).setException(e);
                return;
            // Any other index sends the exception to the target's onError and then calls its
            // onComplete, in that order.
            default:
                ((um.c) this.target).onError(e);
                ((um.c) this.target).onComplete();
                return;
        }
    }
}
