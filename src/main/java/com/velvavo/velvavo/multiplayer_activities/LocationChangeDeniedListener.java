package com.velvavo.velvavo.multiplayer_activities;

import android.view.View;
import android.widget.Toast;

/**
 * Click handler for players who may not change the map; duration 0 is Toast.LENGTH_SHORT.
 */
public final class LocationChangeDeniedListener implements View.OnClickListener {
    final MultiplayerFinishActivity this$0;

    public LocationChangeDeniedListener(MultiplayerFinishActivity multiplayerFinishActivity) {
        this.this$0 = multiplayerFinishActivity;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(this.this$0.getApplicationContext(), "Only room creator can change location", Toast.LENGTH_SHORT).show();
    }
}
