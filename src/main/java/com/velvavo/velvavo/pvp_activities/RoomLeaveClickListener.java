package com.velvavo.velvavo.pvp_activities;

import android.view.View;

/**
 * Leaving goes through the manager only when a room exists, the activity is not finishing and the
 * game is not starting. Otherwise the activity just closes.
 */
public final class RoomLeaveClickListener implements View.OnClickListener {
        final PvpRoomActivity activity;

        public RoomLeaveClickListener(PvpRoomActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            if (PvpRoomActivity.getRoomManager(this.activity).getRoom() != null && !this.activity.isFinishing() && !PvpRoomActivity.isStarting(this.activity)) {
                PvpRoomActivity roomActivity = this.activity;
                String myTag = PvpRoomActivity.getMyTag(this.activity);
                PvpRoomActivity callbackActivity = this.activity;
                PvpRoomManager roomManager = PvpRoomActivity.getRoomManager(roomActivity);
                roomManager.leaveRoom(myTag, callbackActivity);
            } else {
                this.activity.finish();
            }
        }
    }
