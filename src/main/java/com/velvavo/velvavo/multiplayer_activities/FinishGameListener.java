package com.velvavo.velvavo.multiplayer_activities;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Opens the results screen after the score write started by RoomStateEventListener succeeds,
 * passing role, room name and total score, then closes the map screen.
 */
public final class FinishGameListener implements OnSuccessListener<Void> {
    final RoomStateEventListener this$0;

    public FinishGameListener(RoomStateEventListener roomStateEventListener) {
        this.this$0 = roomStateEventListener;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Void r4) {
        Intent intent = new Intent(this.this$0.this$0, MultiplayerFinishActivity.class);
        intent.putExtra("player_role", MultiplayerMapsActivity.getPlayerRole(this.this$0.this$0));
        intent.putExtra("room_name", MultiplayerMapsActivity.getRoomName(this.this$0.this$0));
        intent.putExtra("total_score", MultiplayerMapsActivity.getTotalScore(this.this$0.this$0));
        this.this$0.this$0.startActivity(intent);
        this.this$0.this$0.finish();
    }
}
