/*
 * Handles the result of a query for open rooms and decides between joining one and creating a new
 * room. Only the first returned document is considered. If the player can take its empty slot,
 * joinRoomFor is called and the existing occupant keeps their place. Otherwise, or when nothing
 * came back, createRoomFor starts a new room with the player's details and the requested bet. A
 * failed query leads only to onSearchFailed on the listener.
 */
package com.velvavo.velvavo.pvp_activities;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Objects;

public final class RoomLookupListener implements OnCompleteListener<QuerySnapshot> {
        final PvpRoomManager roomManager;
        final String playerTag;
        final String playerUsername;
        final String playerPic;
        final String playerCosmetic;
        final int desiredRoomBet;
        final RoomSearchListener listener;
        final Context context;
        final String map;

        public RoomLookupListener(PvpRoomManager roomManager, String playerTag, String playerUsername, String playerPic, String playerCosmetic, int desiredRoomBet, RoomSearchListener listener, Context context, String map) {
            this.roomManager = roomManager;
            this.playerTag = playerTag;
            this.playerUsername = playerUsername;
            this.playerPic = playerPic;
            this.playerCosmetic = playerCosmetic;
            this.desiredRoomBet = desiredRoomBet;
            this.listener = listener;
            this.context = context;
            this.map = map;
        }

        @Override
        public void onComplete(Task<QuerySnapshot> task) {
            // A failed query joins or creates no room; the listener is told at the end.
            if (task.isSuccessful()) {
                QuerySnapshot result = task.getResult();
                if (result == null || result.isEmpty()) {
                    // With a null or empty result there is nothing to join, so a new room is
                    // created on the map given to this listener.
                    PvpRoomManager.createRoomFor(roomManager, map, playerTag, playerUsername, playerPic, desiredRoomBet, listener, context, playerCosmetic);
                } else {
                    // Only the first document is examined; any further matches are ignored, even
                    // when the first cannot be joined.
                    DocumentSnapshot foundRoomDoc = result.getDocuments().get(0);

                    String tagP1 = foundRoomDoc.getString("tagP1");
                    String usernameP1 = foundRoomDoc.getString("usernameP1");
                    String picP1 = foundRoomDoc.getString("picP1");
                    String cosmeticP1 = foundRoomDoc.getString("cosmeticP1");

                    String tagP2 = foundRoomDoc.getString("tagP2");
                    String usernameP2 = foundRoomDoc.getString("usernameP2");
                    String picP2 = foundRoomDoc.getString("picP2");
                    String cosmeticP2 = foundRoomDoc.getString("cosmeticP2");
                    GeoPoint targetLocation = foundRoomDoc.get("targetLocation", GeoPoint.class);
                    // This local variable shadows the field: the join branches pass the found
                    // room's own map, while the create branch below uses this.map, the map the
                    // player asked for.
                    String map = foundRoomDoc.getString("map");
                    String documentKey = foundRoomDoc.getId();

                    // Join a room whose free slot is not already held by this player, otherwise create a new one
                    if (tagP1 == null && !Objects.equals(playerTag, tagP2)) {
                        // The player's details fill slot one and the found occupant's fill slot
                        // two. The bet passed is the one requested, not one read from the
                        // document.
                        PvpRoomManager.joinRoomFor(this.roomManager, documentKey, map, playerTag, playerUsername, playerPic, playerCosmetic, tagP2, usernameP2, picP2, this.desiredRoomBet, cosmeticP2, targetLocation, this.listener);
                    } else if (tagP2 == null && !Objects.equals(playerTag, tagP1)) {
                        // Mirror of the case above: the existing first player is kept, and the
                        // searching player takes slot two.
                        PvpRoomManager.joinRoomFor(this.roomManager, documentKey, map, tagP1, usernameP1, picP1, cosmeticP1, playerTag, playerUsername, playerPic, this.desiredRoomBet, playerCosmetic, targetLocation, this.listener);
                    } else {
                        // Reached when both slots are filled, or when the player's own tag already
                        // sits in the other slot.
                        PvpRoomManager.createRoomFor(this.roomManager, this.map, playerTag, playerUsername, playerPic, this.desiredRoomBet, this.listener, this.context, this.playerCosmetic);
                    }
                }
            } else {
                // The listener is dereferenced here without a null check, unlike the null check in
                // RoomCreateCompleteListener.
                this.listener.onSearchFailed();
            }
        }
    }
