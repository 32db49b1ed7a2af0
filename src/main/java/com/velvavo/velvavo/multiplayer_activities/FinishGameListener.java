/*
 * Runs after RoomStateEventListener's game-finished score update succeeds. It opens
 * MultiplayerFinishActivity with the player role, room name and total score read from the maps
 * activity, then finishes the maps activity so Back does not return to the ended game.
 */
package com.velvavo.velvavo.multiplayer_activities;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;

public final class FinishGameListener implements OnSuccessListener<Void> {
    final RoomStateEventListener parent;

    public FinishGameListener(RoomStateEventListener roomStateEventListener) {
        this.parent = roomStateEventListener;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Void result) {
        Intent intent = new Intent(this.parent.activity, MultiplayerFinishActivity.class);
        // These three extras are all this intent carries to the finish screen.
        intent.putExtra("player_role", MultiplayerMapsActivity.getPlayerRole(this.parent.activity));
        intent.putExtra("room_name", MultiplayerMapsActivity.getRoomName(this.parent.activity));
        intent.putExtra("total_score", MultiplayerMapsActivity.getTotalScore(this.parent.activity));
        this.parent.activity.startActivity(intent);
        this.parent.activity.finish();
    }
}
