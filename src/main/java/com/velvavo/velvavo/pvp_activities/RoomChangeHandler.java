/*
 * Reacts to each updated room pushed to the room activity. The manager's room is replaced first,
 * and the new state then picks the next step. A started room that is still available is deleted,
 * and the deletion listener goes on to credit the bet. A started room that is not available
 * launches the game. A room that has not started, with a time left of -1, refreshes the players'
 * display.
 */
package com.velvavo.velvavo.pvp_activities;

import android.util.Log;

import app.pvp.PvpRoomObject;

public final class RoomChangeHandler implements RoomChangeListener {
        final PvpRoomActivity activity;

        public RoomChangeHandler(PvpRoomActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRoomChanged(PvpRoomObject updatedRoom) {
            PvpRoomManager roomManager = PvpRoomActivity.getRoomManager(this.activity);
            roomManager.setRoom(updatedRoom);
            Log.d("mydata", "Room changed in PvpRoomActivity");
            PvpRoomManager currentManager = PvpRoomActivity.getRoomManager(this.activity);
            // The null check must come first because getStarted returns a Boolean that can be
            // absent, and unboxing null would throw.
            if (currentManager.getRoom().getStarted() != null && PvpRoomActivity.getRoomManager(this.activity).getRoom().getStarted()) {
                currentManager = PvpRoomActivity.getRoomManager(this.activity);
                if (currentManager.getRoom().getAvailable()) {
                    roomManager = PvpRoomActivity.getRoomManager(this.activity);
                    roomManager.deleteRoom(new RoomDeleteCompleteListener(this));
                } else {
                    PvpRoomActivity.launchGame(this.activity);
                }
            } else {
                currentManager = PvpRoomActivity.getRoomManager(this.activity);
                if (currentManager.getRoom().getTimeLeft() == -1) {
                    PvpRoomActivity.refreshPlayersUI(this.activity);
                }
            }

        }
    }
