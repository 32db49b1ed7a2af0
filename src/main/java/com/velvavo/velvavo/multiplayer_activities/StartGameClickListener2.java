/*
 * Starts the game from the room's play button. With both players marked connected, it charges GP
 * through CurrencyUtils and lets GpDeductCallback continue; otherwise it shows a toast.
 */
package com.velvavo.velvavo.multiplayer_activities;

import android.view.View;
import android.widget.Toast;

import com.velvavo.velvavo.utils.CurrencyUtils;

public final class StartGameClickListener2 implements View.OnClickListener {
    final MultiplayerRoomActivity activity;

    public StartGameClickListener2(final MultiplayerRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // These flags are the ones RoomStateCallback set from the latest room snapshot.
        if (MultiplayerRoomActivity.isP1Connected(this.activity) && MultiplayerRoomActivity.isP2Connected(this.activity)) {
            // Starting a game costs 25 GP
            CurrencyUtils.decrementGP(this.activity, 25, new GpDeductCallback(this));
        }
        else {
            Toast.makeText(this.activity.getApplicationContext(), "All users must be connected to start the game", Toast.LENGTH_SHORT).show();
        }
    }
}
