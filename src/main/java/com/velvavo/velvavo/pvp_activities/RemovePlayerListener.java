/*
 * Completion handler for removing a player. The leave callback runs whether or not the field
 * update succeeded, so the caller always carries on as if the player left. A null callback makes
 * it a no-op.
 */
package com.velvavo.velvavo.pvp_activities;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class RemovePlayerListener implements OnCompleteListener<Void> {
    final PvpRoomManager roomManager;
    final RoomLeaveListener listener;

    public RemovePlayerListener(PvpRoomManager roomManager, RoomLeaveListener listener) {
        this.roomManager = roomManager;
        this.listener = listener;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            if (listener != null) {
                listener.onRoomLeft();
            }
        } else {
            if (listener != null) {
                listener.onRoomLeft();
            }
        }
    }
}
