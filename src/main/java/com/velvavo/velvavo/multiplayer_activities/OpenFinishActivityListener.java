/*
 * When its task succeeds, opens MultiplayerFinishActivity and finishes the maps activity. It
 * passes the player role, room name and total score read from the maps activity, the same three
 * extras that FinishGameListener sends.
 */
package com.velvavo.velvavo.multiplayer_activities;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;

public final class OpenFinishActivityListener implements OnSuccessListener<Void> {
    final MultiplayerMapsActivity activity;

    public OpenFinishActivityListener(MultiplayerMapsActivity multiplayerMapsActivity) {
        this.activity = multiplayerMapsActivity;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Void result) {
        Intent intent = new Intent(this.activity, MultiplayerFinishActivity.class);
        intent.putExtra("player_role", MultiplayerMapsActivity.getPlayerRole(this.activity));
        intent.putExtra("room_name", MultiplayerMapsActivity.getRoomName(this.activity));
        intent.putExtra("total_score", MultiplayerMapsActivity.getTotalScore(this.activity));
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
