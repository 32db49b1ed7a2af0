/*
 * Handles the leave button. While a room exists, the activity is not finishing and the game is not
 * starting, it asks the manager to leave the room under the player's tag. Otherwise it just closes
 * the activity.
 */
package com.velvavo.velvavo.pvp_activities;

import android.view.View;

public final class RoomLeaveClickListener implements View.OnClickListener {
        final PvpRoomActivity activity;

        public RoomLeaveClickListener(PvpRoomActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            if (PvpRoomActivity.getRoomManager(this.activity).getRoom() != null && !this.activity.isFinishing() && !PvpRoomActivity.isStarting(this.activity)) {
                PvpRoomActivity.getRoomManager(this.activity).leaveRoom(PvpRoomActivity.getMyTag(this.activity), this.activity);
            } else {
                this.activity.finish();
            }
        }
    }
