package com.velvavo.velvavo.pvp_activities;

import com.velvavo.velvavo.utils.GpChangeCallback;

/**
 * Closes the room activity once the currency change succeeds. A failed change keeps the player in
 * the room.
 */
public final class RoomExitCallback implements GpChangeCallback {
        final PvpRoomActivity activity;

        public RoomExitCallback(PvpRoomActivity activity) {
            this.activity = activity;
        }

        @Override
        public void ok(int newValue) {
            this.activity.finish();
        }

        @Override
        public void fail(int newValue) {
        }
    }
