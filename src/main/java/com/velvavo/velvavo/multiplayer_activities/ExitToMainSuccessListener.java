/*
 * Sends the user back to the main screen after leaving a room. It starts MainActivity with show_ad
 * set, then closes the room activity, which it reaches through the parent LeaveRoomClickListener.
 */
package com.velvavo.velvavo.multiplayer_activities;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;
import com.velvavo.velvavo.main_activity.MainActivity;

/**
 * Runs once the room's delete task ends, whether it succeeds or fails.
 */
public final class ExitToMainSuccessListener implements OnSuccessListener<Void> {
    final LeaveRoomClickListener parent;

    public ExitToMainSuccessListener(final LeaveRoomClickListener leaveRoomClickListener) {
        this.parent = leaveRoomClickListener;
    }

    @Override
    public void onSuccess(final Void result) {
        final Intent intent = new Intent(this.parent.activity, MainActivity.class);
        intent.putExtra("show_ad", true);
        // CLEAR_TOP reuses a MainActivity already in the back stack and closes the activities
        // above it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.parent.activity.startActivity(intent);
        this.parent.activity.finish();
    }
}
