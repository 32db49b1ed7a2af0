/*
 * Handles the start button. It needs both players connected and at least 25 geo_points in local
 * preferences, then asks CurrencyUtils to deduct 25 with DecrementGpCallback handling the outcome;
 * otherwise it shows a toast naming the check that failed.
 */
package com.velvavo.velvavo.multiplayer_activities;

import android.view.View;
import android.widget.Toast;

import com.velvavo.velvavo.utils.CurrencyUtils;

public final class StartGameClickListener implements View.OnClickListener {
    final MultiplayerFinishActivity activity;

    public StartGameClickListener(MultiplayerFinishActivity multiplayerFinishActivity) {
        this.activity = multiplayerFinishActivity;
    }

    @Override
    public void onClick(View view) {
        if (MultiplayerFinishActivity.isConnectedP1(this.activity) && MultiplayerFinishActivity.isConnectedP2(this.activity)) {
            // The local balance is only a precheck, since the deduction's own fail path can still
            // refuse. Example: 24 points shows the toast and no deduction is attempted.
            if (MultiplayerFinishActivity.getSettings(this.activity).getInt("geo_points", 0) >= 25) {
                CurrencyUtils.decrementGP(this.activity, 25, new DecrementGpCallback(this));
                return;
            } else {
                Toast.makeText(this.activity, "Insufficient GP to play", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Toast.makeText(this.activity.getApplicationContext(), "All users must be connected to start the game", Toast.LENGTH_SHORT).show();
    }
}
