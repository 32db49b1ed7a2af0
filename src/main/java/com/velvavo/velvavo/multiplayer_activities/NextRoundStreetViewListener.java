package com.velvavo.velvavo.multiplayer_activities;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Starts the next round once the task succeeds. It carries games counter, total score, role and
 * room name forward, with isNewMap set to true, then closes the map screen.
 */
public final class NextRoundStreetViewListener implements OnSuccessListener<Void> {
    final MultiplayerMapsActivity this$0;

    public NextRoundStreetViewListener(MultiplayerMapsActivity multiplayerMapsActivity) {
        this.this$0 = multiplayerMapsActivity;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Void r4) {
        Intent intent = new Intent(this.this$0, MultiplayerStreetViewActivity.class);
        intent.putExtra("games_counter", MultiplayerMapsActivity.getGamesCounter(this.this$0));
        intent.putExtra("total_score", MultiplayerMapsActivity.getTotalScore(this.this$0));
        intent.putExtra("player_role", MultiplayerMapsActivity.getPlayerRole(this.this$0));
        intent.putExtra("room_name", MultiplayerMapsActivity.getRoomName(this.this$0));
        intent.putExtra("isNewMap", true);
        this.this$0.startActivity(intent);
        this.this$0.finish();
    }
}
