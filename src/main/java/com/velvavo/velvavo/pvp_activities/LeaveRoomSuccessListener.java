/*
 * Completes a leave-room call: when a listener is given, the manager's room is cleared before
 * onRoomLeft runs.
 */
package com.velvavo.velvavo.pvp_activities;

import com.google.android.gms.tasks.OnSuccessListener;

public final class LeaveRoomSuccessListener implements OnSuccessListener<Void>
{
    final PvpRoomManager manager;
    final RoomLeaveListener listener;

    @Override
    public void onSuccess(Void v)
    {
        // With a null listener, nothing happens and the room stays set.
        if (listener != null)
        {
            manager.setRoom(null);
            listener.onRoomLeft();
        }
    }

    public LeaveRoomSuccessListener(PvpRoomManager manager, RoomLeaveListener listener)
    {
        this.manager = manager;
        this.listener = listener;
    }
}
