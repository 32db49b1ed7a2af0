/*
 * Click handler that only shows a short toast telling the player that changing the location is
 * reserved for the room creator; it changes no state.
 */
package com.velvavo.velvavo.multiplayer_activities;

import android.view.View;
import android.widget.Toast;

public final class LocationChangeDeniedListener implements View.OnClickListener {
    final MultiplayerFinishActivity activity;

    public LocationChangeDeniedListener(MultiplayerFinishActivity multiplayerFinishActivity) {
        this.activity = multiplayerFinishActivity;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(this.activity.getApplicationContext(), "Only room creator can change location", Toast.LENGTH_SHORT).show();
    }
}
