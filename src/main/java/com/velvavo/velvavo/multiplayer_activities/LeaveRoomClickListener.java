package com.velvavo.velvavo.multiplayer_activities;

import android.view.View;

public final class LeaveRoomClickListener implements View.OnClickListener {
    final MultiplayerRoomActivity activity;

    public LeaveRoomClickListener(final MultiplayerRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // Without a room reference the click does nothing. The listener is removed before the
        // delete, and navigation waits for the delete to end, whether it succeeds or fails.
        if (MultiplayerRoomActivity.getDocRef(this.activity) != null) {
            if (MultiplayerRoomActivity.getListener(this.activity) != null) {
                MultiplayerRoomActivity.getListener(this.activity).remove();
            }
            MultiplayerRoomActivity.getDocRef(this.activity).delete().addOnSuccessListener(new ExitToMainSuccessListener(this))
                    .addOnFailureListener(e -> new ExitToMainSuccessListener(this).onSuccess(null));
        }
    }
}
