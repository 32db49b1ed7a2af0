/*
 * Handles the result of the GP charge started by StartGameClickListener2. On failure it only shows
 * a toast; on success it sends the player into the street view game.
 */
package com.velvavo.velvavo.multiplayer_activities;

import android.content.Intent;
import android.widget.Toast;

import com.velvavo.velvavo.utils.GpChangeCallback;

public final class GpDeductCallback implements GpChangeCallback {
    final StartGameClickListener2 parent;

    public GpDeductCallback(final StartGameClickListener2 startGameClickListener) {
        this.parent = startGameClickListener;
    }

    @Override
    public void fail(final int gp) {
        Toast.makeText(this.parent.activity, "Insufficient GP to play", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void ok(final int gp) {
        // The room listener is removed first, so a later snapshot cannot act on this activity
        // after it has finished; the null check covers a listener that was never set.
        if (MultiplayerRoomActivity.getListener(this.parent.activity) != null) {
            MultiplayerRoomActivity.getListener(this.parent.activity).remove();
        }
        final Intent intent = new Intent(this.parent.activity, MultiplayerStreetViewActivity.class);
        intent.putExtra("player_role", MultiplayerRoomActivity.getPlayerRole(this.parent.activity));
        intent.putExtra("room_name", MultiplayerRoomActivity.getRoomName(this.parent.activity));
        // isNewMap is set only on this path; the snapshot path to the same screen leaves it out.
        intent.putExtra("isNewMap", true);
        this.parent.activity.startActivity(intent);
        this.parent.activity.finish();
    }
}
