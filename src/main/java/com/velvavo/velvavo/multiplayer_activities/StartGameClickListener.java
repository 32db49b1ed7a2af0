package com.velvavo.velvavo.multiplayer_activities;

import android.view.View;
import android.widget.Toast;

import com.velvavo.velvavo.utils.CurrencyUtils;

public final class StartGameClickListener implements View.OnClickListener {
    final MultiplayerFinishActivity this$0;

    public StartGameClickListener(MultiplayerFinishActivity multiplayerFinishActivity) {
        this.this$0 = multiplayerFinishActivity;
    }

    @Override
    public void onClick(View view) {
        // Both players must be connected before any GP is charged.
        if (MultiplayerFinishActivity.isConnectedP1(this.this$0) && MultiplayerFinishActivity.isConnectedP2(this.this$0)) {
            // Local check of the 25 GP cost, so a short balance is reported without calling
            // decrementGP; the callback still handles a failed charge.
            if (MultiplayerFinishActivity.getSettings(this.this$0).getInt("geo_points", 0) >= 25) {
                CurrencyUtils.decrementGP(this.this$0, 25, new DecrementGpCallback(this));
                return;
            } else {
                Toast.makeText(this.this$0, "Insufficient GP to play", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Toast.makeText(this.this$0.getApplicationContext(), "All users must be connected to start the game", Toast.LENGTH_SHORT).show();
    }
}
