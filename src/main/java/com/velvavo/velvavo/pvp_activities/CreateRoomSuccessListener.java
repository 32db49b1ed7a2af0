/*
 * Handles a successful write of a new room document. It builds a local room record from the
 * generated document id and the creator's values captured at construction. It stores that record
 * in the manager and then passes the manager's room to the search listener. The fields are fixed
 * when the listener is built, before the write finishes, so the room uses the values from that
 * moment.
 */
package com.velvavo.velvavo.pvp_activities;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.GeoPoint;

import app.pvp.PvpRoomObject;

public final class CreateRoomSuccessListener implements OnSuccessListener<DocumentReference>
{
    final PvpRoomManager manager;
    final String playerTag;
    final String playerUsername;
    final String playerPic;
    final String playerCosmetic;
    final int desiredRoomBet;
    final String newMap;
    final GeoPoint targetLocation;
    final RoomSearchListener listener;

    @Override
    public void onSuccess(DocumentReference docRef)
    {
        // The id assigned to the newly added document becomes the room id, so the local record and
        // the stored document share one key.
        String roomId = docRef.getId();

        // Only the creator's details, bet, map and location come from this listener. The nulls,
        // booleans and -1 are fixed positional values, so their order must match PvpRoomObject's
        // constructor.
        manager.setRoom(new PvpRoomObject(roomId,
                playerTag,
                playerUsername,
                playerPic,
                playerCosmetic,
                null,
                null,
                null,
                null,
                true,
                desiredRoomBet,
                newMap,
                false,
                false,
                -1,
                targetLocation,
                null,
                null));

        // The room is stored even with no listener. The callback receives the object just set,
        // read back through the manager.
        if (listener != null)
            listener.onCreateRoom(manager.getRoom());
    }

    public CreateRoomSuccessListener(PvpRoomManager manager,
                                     String playerTag,
                                     String playerUsername,
                                     String playerPic,
                                     String playerCosmetic,
                                     int desiredRoomBet,
                                     String newMap,
                                     GeoPoint targetLocation,
                                     RoomSearchListener listener)
    {
        this.manager = manager;
        this.playerTag = playerTag;
        this.playerUsername = playerUsername;
        this.playerPic = playerPic;
        this.playerCosmetic = playerCosmetic;
        this.desiredRoomBet = desiredRoomBet;
        this.newMap = newMap;
        this.targetLocation = targetLocation;
        this.listener = listener;
    }
}
