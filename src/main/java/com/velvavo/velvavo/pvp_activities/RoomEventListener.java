package com.velvavo.velvavo.pvp_activities;

import androidx.annotation.Nullable;

import app.pvp.PvpRoomObject;

/**
 * Turns each room document snapshot into a PvpRoomObject and passes it to the listener.
 */
public final class RoomEventListener implements w8.i_2<w8.h_2> {
        final PvpRoomManager roomManager;
        final RoomChangeListener listener;

        public RoomEventListener(PvpRoomManager roomManager, RoomChangeListener listener) {
            this.roomManager = roomManager;
            this.listener = listener;
        }

        @Override
        public void onEvent(@Nullable w8.h_2 documentSnapshot, @Nullable w8.r_2 e) {
            // Errors are dropped without notice. Null snapshots and snapshots failing a() are
            // skipped too.
            if (e != null) {
                return;
            }
            if (documentSnapshot != null && documentSnapshot.a()) {
                Object roomData = documentSnapshot.f(PvpRoomObject.class);
                PvpRoomObject room = (PvpRoomObject) roomData;
                // The room id is copied from the manager's room, not read from the snapshot. The
                // three flags are read by field name and may be null.
                room.setRoomId(PvpRoomManager.getRoom2(this.roomManager).getRoomId());
                Object flag = documentSnapshot.e(Boolean.class, "isAvailable");
                room.setAvailable((Boolean) flag);
                flag = documentSnapshot.e(Boolean.class, "isStarted");
                room.setStarted((Boolean) flag);
                flag = documentSnapshot.e(Boolean.class, "isFinished");
                room.setFinished((Boolean) flag);
                this.listener.onRoomChanged(room);
            }

        }
    }
