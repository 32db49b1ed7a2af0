/*
 * Turns each Firestore snapshot of a room document into a PvpRoomObject and passes it to a
 * RoomChangeListener. Errors are logged and go no further. The object mapped by toObject is then
 * filled in: the room id comes from the manager's current room, and the three flags are read by
 * their keys with the "is" prefix.
 */
package com.velvavo.velvavo.pvp_activities;

import android.util.Log;

import androidx.annotation.Nullable;

import app.pvp.PvpRoomObject;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

public final class RoomEventListener implements EventListener<DocumentSnapshot> {
        final PvpRoomManager roomManager;
        final RoomChangeListener listener;

        public RoomEventListener(PvpRoomManager roomManager, RoomChangeListener listener) {
            this.roomManager = roomManager;
            this.listener = listener;
        }

        @Override
        public void onEvent(@Nullable DocumentSnapshot documentSnapshot, @Nullable FirebaseFirestoreException e) {
            // Errors are logged and otherwise skipped. Null snapshots and snapshots failing exists() are
            // skipped too.
            if (e != null) {
                Log.w("RoomEventListener", "Room snapshot listener failed", e);
                return;
            }
            if (documentSnapshot != null && documentSnapshot.exists()) {
                PvpRoomObject room = documentSnapshot.toObject(PvpRoomObject.class);
                // The manager must already hold a room, because its id is copied from there and
                // not from the snapshot.
                room.setRoomId(PvpRoomManager.getRoom2(this.roomManager).getRoomId());
                // Reading the flags as Boolean.class leaves them null when a key is absent; this
                // is why RoomChangeHandler checks getStarted for null.
                room.setAvailable(documentSnapshot.get("isAvailable", Boolean.class));
                room.setStarted(documentSnapshot.get("isStarted", Boolean.class));
                room.setFinished(documentSnapshot.get("isFinished", Boolean.class));
                this.listener.onRoomChanged(room);
            }

        }
    }
