/*
 * Handles a failed leave request as if the leave had succeeded: when a listener was given, it
 * passes null to the manager's setRoom2 and then calls onRoomLeft; with a null listener the
 * failure is ignored.
 */
package com.velvavo.velvavo.pvp_activities;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * A failure listener for handling errors when trying to leave a room.
 */
public final class RoomLeaveFailureListener implements OnFailureListener {
    final PvpRoomManager roomManager;
    final RoomLeaveListener listener;

    public RoomLeaveFailureListener(PvpRoomManager roomManager, RoomLeaveListener listener) {
        this.roomManager = roomManager;
        this.listener = listener;
    }

    @Override
    public void onFailure(Exception e) {
        if(this.listener != null) {
            PvpRoomManager.setRoom2(this.roomManager, null);
            this.listener.onRoomLeft();
        }
    }
}
