/*
 * Handles the outcome of deducting a PvP bet. On success it stores the new balance in the fragment
 * and opens PvpRoomActivity; on failure it shows the low-GP dialog.
 */
package com.velvavo.velvavo.main_activity;

import android.content.Intent;

import com.velvavo.velvavo.pvp_activities.PvpRoomActivity;
import com.velvavo.velvavo.utils.GpChangeCallback;

public final class BetOkCallback implements GpChangeCallback {

    final BetClickListener betClickListener;

    public BetOkCallback(BetClickListener betClickListener) {
        this.betClickListener = betClickListener;
    }

    @Override
    public void ok(int newBalance) {
        HomeFragment fragment = betClickListener.fragment;
        //refresh points
        fragment.geoPoints = newBalance;
        // The new balance is already stored before this check, so it is kept even when the
        // fragment is detached or its activity is finishing and no room is opened.
        if (!fragment.isAdded() || fragment.myActivity == null ||
                fragment.myActivity.isFinishing()) {
            return;
        }
        //go to pvp room
        Intent intent = new Intent(fragment.myActivity, PvpRoomActivity.class);
        fragment.myActivity.startActivity(intent);
    }

    @Override
    public void fail(int oldGeoValue) {
        // The balance passed in is not read, so any failure shows the low-GP dialog.
        HomeFragment.triggerLowGpDialog(betClickListener.fragment);
    }
}
