package com.velvavo.velvavo.main_activity;

import com.velvavo.velvavo.utils.GpChangeCallback;

/**
 * owner must be a MainActivity for ok and a w8.g_2 for a. Otherwise the cast throws
 * ClassCastException.
 */
public final class MainCallbackAdapter implements GpChangeCallback, w8.g0_2 {
    public final Object owner;

    public MainCallbackAdapter(Object owner) {
        this.owner = owner;
    }

    @Override
    public void ok(int newBalance) {
        MainActivity.onReviewDialogClosed((MainActivity)owner, newBalance);
    }

    @Override
    public Object a(w8.h0 transaction) {
        return MainActivity.incrementUserCount((w8.g_2)owner, transaction);
    }
}
