/*
 * After a successful write, moves this player to the next round. It opens
 * MultiplayerStreetViewActivity with the round counter, total score, role and room name, plus
 * isNewMap set to true, then finishes the maps activity.
 */
package com.velvavo.velvavo.multiplayer_activities;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;

public final class NextRoundStreetViewListener implements OnSuccessListener<Void> {
    final MultiplayerMapsActivity activity;

    public NextRoundStreetViewListener(MultiplayerMapsActivity multiplayerMapsActivity) {
        this.activity = multiplayerMapsActivity;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Void result) {
        Intent intent = new Intent(this.activity, MultiplayerStreetViewActivity.class);
        intent.putExtra("games_counter", MultiplayerMapsActivity.getGamesCounter(this.activity));
        intent.putExtra("total_score", MultiplayerMapsActivity.getTotalScore(this.activity));
        intent.putExtra("player_role", MultiplayerMapsActivity.getPlayerRole(this.activity));
        intent.putExtra("room_name", MultiplayerMapsActivity.getRoomName(this.activity));
        // isNewMap is what sets this start apart from the round switch RoomStateEventListener
        // makes when the target location changes, which sends no isNewMap extra.
        intent.putExtra("isNewMap", true);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
