package com.velvavo.velvavo.multiplayer_activities;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.velvavo.velvavo.pvp_activities.PvpStreetViewActivity;
import com.velvavo.velvavo.utils.CosmeticSelectCallback;
import com.velvavo.velvavo.utils.CurrencyUtils;

/**
 * One failure listener shared by several callers; caseIndex picks the handler, and target must
 * have the type that case casts to, or onFailure throws ClassCastException.
 */
public final class DispatchingFailureListener implements OnFailureListener {
    public final int caseIndex;
    public final Object target;

    public DispatchingFailureListener(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.caseIndex) {
            case 0:
                MultiplayerStreetViewActivity.onPanoramaLoadFailure((MultiplayerStreetViewActivity) this.target, exc);
                return;
            case 1:
                PvpStreetViewActivity.onPanoramaDownloadFailed((PvpStreetViewActivity) this.target, exc);
                return;
            case 2:
                CurrencyUtils.onSetCosmeticFailure((CosmeticSelectCallback) this.target, exc);
                return;
            case 3:
                ((TaskCompletionSource) this.target).setException(exc);
                return;
            // Every index other than 0 to 3 lands here; onError runs before onComplete.
            default:
                ((um.c) this.target).onError(exc);
                ((um.c) this.target).onComplete();
                return;
        }
    }
}
