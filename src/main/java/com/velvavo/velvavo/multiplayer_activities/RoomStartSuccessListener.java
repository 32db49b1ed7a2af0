/*
 * Once the task it is attached to succeeds, attaches the room listener in MultiplayerRoomActivity,
 * so listening starts only after that task has succeeded.
 */
package com.velvavo.velvavo.multiplayer_activities;

import com.google.android.gms.tasks.OnSuccessListener;

public final class RoomStartSuccessListener implements OnSuccessListener<Void> {
    final MultiplayerRoomActivity activity;

    public RoomStartSuccessListener(MultiplayerRoomActivity multiplayerRoomActivity) {
        this.activity = multiplayerRoomActivity;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Void result) {
        MultiplayerRoomActivity.attachRoomListener(this.activity);
    }
}
