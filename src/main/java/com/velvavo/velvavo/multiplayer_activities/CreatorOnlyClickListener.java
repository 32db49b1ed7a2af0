/*
 * Shows a short toast saying only the room creator can change the location. The click changes
 * nothing else, so the view it is attached to stays inert.
 */
package com.velvavo.velvavo.multiplayer_activities;

import android.view.View;
import android.widget.Toast;

public final class CreatorOnlyClickListener implements View.OnClickListener {
    final MultiplayerRoomActivity activity;

    public CreatorOnlyClickListener(final MultiplayerRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        Toast.makeText(this.activity.getApplicationContext(), "Only room creator can change location", Toast.LENGTH_SHORT).show();
    }
}
