package com.velvavo.velvavo.multiplayer_activities;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Opens the results screen once the task succeeds, passing role, room name and total score, then
 * closes the map screen.
 */
public final class OpenFinishActivityListener implements OnSuccessListener<Void> {
    final MultiplayerMapsActivity this$0;

    public OpenFinishActivityListener(MultiplayerMapsActivity multiplayerMapsActivity) {
        this.this$0 = multiplayerMapsActivity;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Void r4) {
        Intent intent = new Intent(this.this$0, MultiplayerFinishActivity.class);
        intent.putExtra("player_role", MultiplayerMapsActivity.getPlayerRole(this.this$0));
        intent.putExtra("room_name", MultiplayerMapsActivity.getRoomName(this.this$0));
        intent.putExtra("total_score", MultiplayerMapsActivity.getTotalScore(this.this$0));
        this.this$0.startActivity(intent);
        this.this$0.finish();
    }
}
