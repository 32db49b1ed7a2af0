/*
 * Applies room snapshots to the street-view activity. If the room is open for matchmaking again,
 * it is deleted once and the bet added back to GP. Otherwise the local room is replaced and the
 * countdown refreshed only when timeLeft changed. A finished room ends the game.
 */
package com.velvavo.velvavo.pvp_activities;

import android.util.Log;

import app.pvp.PvpRoomObject;

public final class StreetViewRoomListener implements RoomChangeListener {
    final PvpStreetViewActivity owner;

    /**
     * One-element array shared with the caller, so the last shown timeLeft persists between
     * callbacks.
     */
    final int[] lastTime;

    private boolean roomLeft;

    public StreetViewRoomListener(PvpStreetViewActivity pvpStreetViewActivity, int[] lastTime) {
        owner = pvpStreetViewActivity;
        this.lastTime = lastTime;
    }

    @Override
    public void onRoomChanged(PvpRoomObject room) {
        Log.d("mydata", "Room changed in PvpStreetView: " + room.toString());
        if(room.getAvailable()) {
            if(roomLeft) {
                return;
            }
            // Set before the delete, so snapshots arriving before it completes don't start a
            // second delete and GP increment.
            roomLeft = true;
            StreetViewLeaveListener leaveListener = new StreetViewLeaveListener(this);
            PvpStreetViewActivity.getRoomManager(owner).deleteRoom(leaveListener);
            return;
        }

        if(room.getTimeLeft() != lastTime[0]) {
            PvpStreetViewActivity.getRoomManager(owner).setRoom(room);
            lastTime[0] = room.getTimeLeft();
            PvpStreetViewActivity.applyCountdown(owner, room.getTimeLeft());
        } else {
            // Unchanged timeLeft: the room is replaced but keeps its local timeLeft. For example,
            // lastTime 30 and snapshot 30 with a local 28 leaves 28.
            int oldTimeLeft = PvpStreetViewActivity.getRoomManager(owner).getRoom().getTimeLeft();
            PvpStreetViewActivity.getRoomManager(owner).setRoom(room);
            PvpStreetViewActivity.getRoomManager(owner).getRoom().setTimeLeft(oldTimeLeft);
        }
        if(room.getFinished()) {
            PvpStreetViewActivity.getRoomManager(owner).setRoom(room);
            PvpStreetViewActivity.finishGame(owner);
        }
    }
}
