package com.velvavo.velvavo.multiplayer_activities;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Once the task succeeds, calls refreshRoomListener on the room activity. Failures are not handled
 * here.
 */
public final class RoomStartSuccessListener implements OnSuccessListener<Void> {
    final MultiplayerRoomActivity this$0;

    public RoomStartSuccessListener(MultiplayerRoomActivity multiplayerRoomActivity) {
        this.this$0 = multiplayerRoomActivity;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Void r1) {
        MultiplayerRoomActivity.attachRoomListener(this.this$0);
    }
}
