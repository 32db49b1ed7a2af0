/*
 * Callback the leave paths call once the player counts as gone.
 */
package com.velvavo.velvavo.pvp_activities;

public interface RoomLeaveListener {
    void onRoomLeft();
}
