package com.velvavo.velvavo.multiplayer_activities;

import android.view.View;

public final class LeaveRoomClickListener implements View.OnClickListener {
    final MultiplayerRoomActivity activity;

    public LeaveRoomClickListener(final MultiplayerRoomActivity moreMultiplayersActivity) {
        this.activity = moreMultiplayersActivity;
    }

    @Override
    public void onClick(final View view) {
        // Without a room reference the click does nothing. The listener's a() is called before
        // c(), and navigation waits for c() to succeed.
        if (MultiplayerRoomActivity.getRoomReference(this.activity) != null) {
            if (MultiplayerRoomActivity.getRoomListener(this.activity) != null) {
                ((y8.p_2) MultiplayerRoomActivity.getRoomListener(this.activity)).a();
            }
            MultiplayerRoomActivity.getRoomReference(this.activity).c().addOnSuccessListener(new ExitToMainSuccessListener(this));
        }
    }
}
