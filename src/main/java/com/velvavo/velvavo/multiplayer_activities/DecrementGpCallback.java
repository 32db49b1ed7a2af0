/*
 * Finishes the start-game flow once the GP deduction reports back. On failure it shows a toast. On
 * success it detaches the room listener and opens the street-view screen for the same room and
 * role, flagged as a new map, then closes the lobby.
 */
package com.velvavo.velvavo.multiplayer_activities;

import android.content.Intent;
import android.widget.Toast;

import com.velvavo.velvavo.utils.GpChangeCallback;

public final class DecrementGpCallback implements GpChangeCallback {
    final StartGameClickListener parent;

    public DecrementGpCallback(StartGameClickListener startGameClickListener) {
        this.parent = startGameClickListener;
    }

    @Override
    public void fail(int gp) {
        Toast.makeText(this.parent.activity, "Insufficient GP to play", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void ok(int gp) {
        // The listener is removed first so later room snapshots cannot launch the street-view
        // screen a second time from this finishing lobby.
        MultiplayerFinishActivity.getListener(this.parent.activity).remove();
        Intent intent = new Intent(this.parent.activity, MultiplayerStreetViewActivity.class);
        intent.putExtra("player_role", MultiplayerFinishActivity.getPlayerRole(this.parent.activity));
        intent.putExtra("room_name", MultiplayerFinishActivity.getRoomName(this.parent.activity));
        intent.putExtra("isNewMap", true);
        this.parent.activity.startActivity(intent);
        this.parent.activity.finish();
    }
}
