package com.velvavo.velvavo.pvp_activities;

import app.pvp.PvpRoomObject;

/**
 * Results of searchOrCreateRoom: an existing room was matched, a new one was made, or the search
 * failed.
 */
public interface RoomSearchListener {
    // Called when a room is found
    void onRoomFound(PvpRoomObject room);

    // Called when a room is created
    void onCreateRoom(PvpRoomObject room);

    // Called when the open-room query fails
    void onSearchFailed();
}
