package com.velvavo.velvavo.pvp_activities;

import app.pvp.PvpRoomObject;

/**
 * Results of searchOrCreateRoom: an existing room was matched, or a new one was made.
 */
public interface RoomSearchListener {
    // Called when a room is found
    void onRoomFound(PvpRoomObject room);

    // Called when a room is created
    void onCreateRoom(PvpRoomObject room);
}
