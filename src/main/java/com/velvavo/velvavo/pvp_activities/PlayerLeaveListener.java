/*
 * Decides how a player leaves, using a freshly fetched room document. An open room that still
 * lists the player is deleted outright. Otherwise only that player's slot fields are cleared. A
 * missing room, or a player who is in neither slot, is reported as left at once.
 */
package com.velvavo.velvavo.pvp_activities;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Objects;

public final class PlayerLeaveListener implements OnSuccessListener<DocumentSnapshot> {
    final PvpRoomManager roomManager;
    final String playerTag;
    final RoomLeaveListener listener;

    public PlayerLeaveListener(PvpRoomManager roomManager, String playerTag, RoomLeaveListener listener) {
        this.roomManager = roomManager;
        this.playerTag = playerTag;
        this.listener = listener;
    }

    @Override
    public void onSuccess(DocumentSnapshot r) {
        if(r.exists()) {
            // A missing isAvailable field gives null, and Boolean.TRUE.equals treats null as not
            // available.
            Boolean isAvailable = r.get("isAvailable", Boolean.class);
            String tagP1 = r.getString("tagP1");
            String tagP2 = r.getString("tagP2");

            // if is available and player is in one of the tags
            if(Boolean.TRUE.equals(isAvailable) && (Objects.equals(tagP1, playerTag) || Objects.equals(tagP2, playerTag))) {
                roomManager.deleteRoom(listener);
                return;
            }

            // match the player
            if (playerTag.equals(tagP1)) {
                // The slot-specific field names tell removePlayerFor exactly which four fields to
                // delete. The room id comes from the manager's local room, not from the snapshot.
                PvpRoomManager.removePlayerFor(roomManager, PvpRoomManager.getRoom2(roomManager).getRoomId(), "tagP1", "usernameP1", "picP1", "cosmeticP1", listener);
            } else if (playerTag.equals(tagP2)) {
                PvpRoomManager.removePlayerFor(roomManager, PvpRoomManager.getRoom2(roomManager).getRoomId(), "tagP2", "usernameP2", "picP2", "cosmeticP2", listener);
            } else if(listener != null) {
                // The player was not found in either tagP1 or tagP2
                PvpRoomManager.setRoom2(roomManager, null);
                listener.onRoomLeft();
            }
        } else {
            // the room no longer exists
            if(listener != null) {
                // The local room is cleared before the callback. With a null listener, nothing is
                // changed at all.
                PvpRoomManager.setRoom2(roomManager, null);
                listener.onRoomLeft();
            }
        }
    }
}
