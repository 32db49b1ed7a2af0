/*
 * Charges a fixed 50 points to start a single-player game. If the stored geo_points balance covers
 * it, CurrencyUtils deducts it and StreetViewCallback handles the result; otherwise the low-GP
 * dialog is shown.
 */
package com.velvavo.velvavo.main_activity;

import android.view.View;

import com.velvavo.velvavo.utils.CurrencyUtils;

public final class GeoPointsClickListener implements View.OnClickListener {

    final HomeFragment fragment;
    public GeoPointsClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int amount = 50;
        if (fragment.settings.getInt("geo_points", 0) >= amount) {
            CurrencyUtils.decrementGP(fragment.myActivity, amount, new StreetViewCallback(this));
        } else {
            HomeFragment.triggerLowGpDialog(fragment);
        }
    }

}
