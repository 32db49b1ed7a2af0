/*
 * A success listener shared by two cosmetic flows. The constructor stores untyped target, arg and
 * callback objects, and onSuccess casts them according to kind before delegating to the matching
 * CurrencyUtils handler, along with the task result.
 */
package com.velvavo.velvavo.utils;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SuccessCallback implements OnSuccessListener {

    public final Object target;
    public final Object arg;
    public final Object callback;
    public final int kind;

    /**
     * Callback di successo
     *
     * @param kind 0 se è cosmetic buy, 1 se è cosmetic selection
     */
    public SuccessCallback(Object target, Object arg, Object callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        // For kind 0, target must be SharedPreferences, arg a String and the result an Integer;
        // kind 1 expects a Void result. A mismatch throws ClassCastException. Any other kind does
        // nothing, so the caller's callback is never invoked.
        switch (kind) {
            case 0:
                CosmeticPurchaseCallback cosmeticPurchaseCallback = (CosmeticPurchaseCallback) callback;
                CurrencyUtils.onBuyCosmeticSuccess((SharedPreferences) target, (String) arg, cosmeticPurchaseCallback,
                        (Integer) result);
                break;
            case 1:
                CosmeticSelectCallback cosmeticSelectCallback = (CosmeticSelectCallback) callback;
                CurrencyUtils.onSetCosmeticSuccess((SharedPreferences) target, (String) arg, cosmeticSelectCallback,
                        (Void) result);
                break;
        }
    }
}
