/*
 * Treats a failed leave-room call like a success: when a listener is given, it clears the
 * manager's room and then reports the room as left.
 */
package com.velvavo.velvavo.pvp_activities;

import com.google.android.gms.tasks.OnFailureListener;

public final class LeaveRoomFailureListener implements OnFailureListener
{
    final PvpRoomManager manager;
    final RoomLeaveListener listener;

    @Override
    public void onFailure(Exception e)
    {
        // With a null listener, nothing changes and the room stays set.
        if (listener != null)
        {
            manager.setRoom(null);
            listener.onRoomLeft();
        }
    }

    public LeaveRoomFailureListener(PvpRoomManager manager, RoomLeaveListener listener)
    {
        this.manager = manager;
        this.listener = listener;
    }
}
