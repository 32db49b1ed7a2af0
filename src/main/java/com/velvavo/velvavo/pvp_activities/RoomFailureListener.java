package com.velvavo.velvavo.pvp_activities;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Accepts failures without acting. The exception is neither logged nor rethrown, and the manager
 * is left untouched.
 */
public final class RoomFailureListener implements OnFailureListener {
        final PvpRoomManager roomManager;

        public RoomFailureListener(PvpRoomManager roomManager) {
            this.roomManager = roomManager;
        }

        @Override
        public void onFailure(Exception e) {
        }
    }
