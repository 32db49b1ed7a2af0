/*
 * Forwards a task failure to one of four handlers, chosen by an integer code given at
 * construction, and passes the two stored objects cast to the types that handler expects. Code 0
 * goes to StreetViewActivity's panorama-failure handler with the activity and the image file.
 * Codes 1 and 2, and any other value, go to CurrencyUtils handlers for GP changes, cosmetic
 * purchases and GP purchases, each with a callback and SharedPreferences.
 */
package com.velvavo.velvavo.singleplayer_activities;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnFailureListener;
import com.velvavo.velvavo.utils.CosmeticPurchaseCallback;
import com.velvavo.velvavo.utils.CurrencyUtils;
import com.velvavo.velvavo.utils.GpChangeCallback;
import com.velvavo.velvavo.utils.GpPurchaseCallback;

import java.io.File;

// Shared failure listener; kind selects which handler the failure is forwarded to
public final class DispatchFailureListener implements OnFailureListener {

    /**
     * Fixed at construction; a code with no case, such as 3 or -1, falls through to the
     * GP-purchase handler.
     */
    public final int    kind;
    /**
     * Typed only by kind: a pair that doesn't match the code makes the casts in onFailure throw
     * ClassCastException when the failure arrives.
     */
    public final Object first;
    public final Object second;

    public DispatchFailureListener(int code, Object a, Object b)
    {
        this.kind   = code;
        this.first  = a;
        this.second = b;
    }

    @Override
    public final void onFailure(Exception e)
    {
        switch (this.kind) {

            case 0:
            {
                StreetViewActivity.handlePanoramaLoadFailure((StreetViewActivity) this.first, e, (File) this.second);
                break;
            }

            case 1:
            {
                CurrencyUtils.onChangeGpFailure((GpChangeCallback) this.first,
                        (SharedPreferences) this.second,
                        e);
                break;
            }

            case 2:
            {
                CurrencyUtils.onBuyCosmeticFailure((CosmeticPurchaseCallback) this.first,
                        (SharedPreferences) this.second,
                        e);
                break;
            }

            default:
            {
                CurrencyUtils.onBuyGpFailure((GpPurchaseCallback) this.first,
                        (SharedPreferences) this.second,
                        e);
                break;
            }
        }
    }
}
