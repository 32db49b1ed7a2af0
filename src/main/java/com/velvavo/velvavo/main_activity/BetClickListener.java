/*
 * Starts a bet. It reads the saved bet, which is 25 when none is stored. If the locally stored
 * geo_points balance covers the bet, CurrencyUtils deducts it and BetOkCallback handles the
 * result; otherwise the low-GP dialog is shown.
 */
package com.velvavo.velvavo.main_activity;

import android.view.View;

import com.velvavo.velvavo.utils.CurrencyUtils;

public final class BetClickListener implements View.OnClickListener {

    final HomeFragment fragment;
    public BetClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int bet = fragment.settings.getInt("last_bet", 25);
        // The check uses only the cached balance. For example, with 20 points and the default bet
        // of 25, the dialog appears and no deduction call is made.
        if (fragment.settings.getInt("geo_points", 0) >= bet) {
            CurrencyUtils.decrementGP(fragment.myActivity, bet, new BetOkCallback(this));
        } else {
            HomeFragment.triggerLowGpDialog(fragment);
        }
    }
}
