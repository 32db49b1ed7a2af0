/*
 * Callback given to listenForRoomChanges to receive updated room states.
 */
package com.velvavo.velvavo.pvp_activities;

import app.pvp.PvpRoomObject;

public interface RoomChangeListener {
    void onRoomChanged(PvpRoomObject room);
}
