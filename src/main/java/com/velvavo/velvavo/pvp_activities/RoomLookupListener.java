package com.velvavo.velvavo.pvp_activities;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

/**
 * Handles the open-room query. When no room is returned it creates one; otherwise it tries to join
 * the first result.
 */
public final class RoomLookupListener implements OnCompleteListener<w8.b0_2> {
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
        public void onComplete(Task<w8.b0_2> task) {
            // A failed query does nothing: no room is joined or created, and the listener is never
            // called.
            if (task.isSuccessful()) {
                w8.b0_2 result = task.getResult();
                // With a null or empty result, a new room is created from this player's details
                // and the requested bet.
                if (result == null || result.c.b.b.isEmpty()) {
                    PvpRoomManager.createRoomFor(roomManager, map, playerTag, playerUsername, playerPic, desiredRoomBet, listener, context, playerCosmetic);
                } else {
                    // Only the first document is considered; any others are ignored.
                    w8.h_2 foundRoomDoc = (w8.h_2) result.c().get(0);

                    String tagP1 = foundRoomDoc.d("tagP1");
                    String usernameP1 = foundRoomDoc.d("usernameP1");
                    String picP1 = foundRoomDoc.d("picP1");
                    String cosmeticP1 = foundRoomDoc.d("cosmeticP1");

                    String tagP2 = foundRoomDoc.d("tagP2");
                    String usernameP2 = foundRoomDoc.d("usernameP2");
                    String picP2 = foundRoomDoc.d("picP2");
                    String cosmeticP2 = foundRoomDoc.d("cosmeticP2");
                    w8.u targetLocation = (w8.u) foundRoomDoc.e(w8.u.class, "targetLocation");
                    // This local map shadows the field. Joins use the map stored on the found
                    // room, while the create fallback below uses this.map, the one requested.
                    String map = foundRoomDoc.d("map");
                    b9.h_2 documentKey = foundRoomDoc.b_3;

                    // Join a room whose free slot is not already held by this player, otherwise create a new one
                    if (tagP1 == null && !Objects.equals(playerTag, tagP2)) {
                        PvpRoomManager.joinRoomFor(this.roomManager, documentKey.b_3.f(), map, playerTag, playerUsername, playerPic, playerCosmetic, tagP2, usernameP2, picP2, this.desiredRoomBet, cosmeticP2, targetLocation, this.listener);
                    } else if (tagP2 == null && !Objects.equals(playerTag, tagP1)) {
                        PvpRoomManager.joinRoomFor(this.roomManager, documentKey.b_3.f(), map, tagP1, usernameP1, picP1, cosmeticP1, playerTag, playerUsername, playerPic, this.desiredRoomBet, playerCosmetic, targetLocation, this.listener);
                    } else {
                        PvpRoomManager.createRoomFor(this.roomManager, this.map, playerTag, playerUsername, playerPic, this.desiredRoomBet, this.listener, this.context, this.playerCosmetic);
                    }
                }
            }
        }
    }
