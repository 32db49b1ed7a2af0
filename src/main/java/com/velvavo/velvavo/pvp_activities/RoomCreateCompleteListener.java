/*
 * Finishes room creation once the Firestore write completes. On success it stores a new local
 * room, built from the values captured when the write began, and hands that room to the search
 * listener. The stored room has all three boolean flags set to false, -1 in the integer slot after
 * them, and two trailing nulls.
 */
package com.velvavo.velvavo.pvp_activities;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.GeoPoint;

import app.pvp.PvpRoomObject;

public final class RoomCreateCompleteListener implements OnCompleteListener<Void> {
        final PvpRoomManager roomManager;
        final String roomId;
        final String tagP1;
        final String usernameP1;
        final String picP1;
        final String cosmeticP1;
        final String tagP2;
        final String usernameP2;
        final String picP2;
        final String cosmeticP2;
        final int roomBet;
        final String map;
        final GeoPoint targetLocation;
        final RoomSearchListener listener;

        /**
         * Only captures values for later use; nothing is read or written until onComplete runs.
         */
        public RoomCreateCompleteListener(PvpRoomManager roomManager, String roomId, String tagP1, String usernameP1, String picP1, String cosmeticP1, String tagP2, String usernameP2, String picP2, String cosmeticP2, int roomBet, String map, GeoPoint targetLocation, RoomSearchListener listener) {
            this.roomManager = roomManager;
            this.roomId = roomId;
            this.tagP1 = tagP1;
            this.usernameP1 = usernameP1;
            this.picP1 = picP1;
            this.cosmeticP1 = cosmeticP1;
            this.tagP2 = tagP2;
            this.usernameP2 = usernameP2;
            this.picP2 = picP2;
            this.cosmeticP2 = cosmeticP2;
            this.roomBet = roomBet;
            this.map = map;
            this.targetLocation = targetLocation;
            this.listener = listener;
        }

        @Override
        public void onComplete(Task<Void> task) {
            // After a failed write, neither the manager's room nor the listener is touched.
            if (task.isSuccessful()) {
                PvpRoomManager.setRoom2(this.roomManager, new PvpRoomObject(this.roomId, this.tagP1, this.usernameP1, this.picP1, this.cosmeticP1, this.tagP2, this.usernameP2, this.picP2, this.cosmeticP2, false, this.roomBet, this.map, false, false, -1, this.targetLocation, null, null));
                RoomSearchListener searchListener = this.listener;
                // The listener is optional: with null, the room is still stored but no one is
                // notified.
                if (searchListener != null) {
                    // Reading back through getRoom2 gives the listener the same instance the
                    // manager now holds.
                    searchListener.onRoomFound(PvpRoomManager.getRoom2(this.roomManager));
                }
            }

        }
    }
