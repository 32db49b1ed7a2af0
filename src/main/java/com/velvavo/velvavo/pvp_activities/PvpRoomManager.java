package com.velvavo.velvavo.pvp_activities;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.velvavo.velvavo.utils.PlaceUtils;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Objects;

import app.pvp.MapTarget;
import app.pvp.PvpRoomObject;
import app.pvp.UserProfile;

/**
 * Holds the current room and performs every create, join, leave and update for it under the
 * pvpRooms collection.
 */
public final class PvpRoomManager {
    private FirebaseFirestore db = FirebaseFirestore.c();
    private w8.b roomsRef = db.a("pvpRooms");
    private PvpRoomObject room;
    public boolean isAI = false;
    private w8.w_2 roomListenerRegistration;

    public PvpRoomManager() {

    }

    public void deleteRoom(OnCompleteListener<Void> listener) {
        roomsRef.h(room.getRoomId()).c().addOnCompleteListener(listener);
    }
    public void deleteRoom(RoomLeaveListener listener) {
        roomsRef.h(room.getRoomId()).c()
                .addOnSuccessListener(new LeaveRoomSuccessListener(this, listener))
                .addOnFailureListener(new LeaveRoomFailureListener(this, listener));
    }

    public PvpRoomManager(PvpRoomObject room) {
        this.room = room;
    }

    public static PvpRoomObject getRoom2(PvpRoomManager pvpRoomManager) {
        return pvpRoomManager.room;
    }

    public static void setRoom2(PvpRoomManager pvpRoomManager, PvpRoomObject room) {
        pvpRoomManager.room = room;
    }

    public static void createRoomFor(PvpRoomManager pvpRoomManager, String map, String tagP1, String usernameP1, String picP1, int roomBet, RoomSearchListener listener, Context context, String cosmeticP1) {
        pvpRoomManager.createRoom(context, map, roomBet, tagP1, usernameP1, picP1, cosmeticP1, listener);
    }

    private void createRoom(Context context, String map, int bet, String player, String username, String picRef, String cosmetic, RoomSearchListener listener) {
        // The map value set here is overwritten below by the generated target's map name.
        HashMap<String, Object> rawRoom = androidx.room.a_2.l("map", map, "tagP1", player);
        rawRoom.put("usernameP1", username);
        rawRoom.put("picP1", picRef);
        rawRoom.put("cosmeticP1", cosmetic);
        // A new room starts open and unstarted. timeLeft starts at -1.
        rawRoom.put("isAvailable", true);
        rawRoom.put("isStarted", false);
        rawRoom.put("isFinished", false);
        rawRoom.put("roomBet", bet);
        rawRoom.put("timeLeft", -1);
        // The target is always generated from "World", regardless of the map argument.
        MapTarget mapTarget  = PlaceUtils.generateTargetLocation(context, "World");
        w8.u targetLocation = new w8.u(mapTarget.getTarget().latitude, mapTarget.getTarget().longitude);
        String mapName = mapTarget.getMap();
        rawRoom.put("targetLocation", targetLocation);
        rawRoom.put("map", mapName);
        // random 20-character document id
        SecureRandom random = f9.q_2.a;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            builder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt(62)));
        }
        w8.g_2 doc = roomsRef.h(builder.toString());
        doc.e(rawRoom, w8.d0_2.b).continueWith(f9.m_2.b, new k9.f_2(doc, 24))
                .addOnSuccessListener(new CreateRoomSuccessListener(this, player, username, picRef, cosmetic, bet, mapName, targetLocation, listener))
                .addOnFailureListener(new RoomFailureListener(this));
    }

    public static void joinRoomFor(PvpRoomManager pvpRoomManager, String roomId, String map, String tagP1, String usernameP1, String picP1, String cosmeticP1, String tagP2, String usernameP2, String picP2, int roomBet, String cosmeticP2, w8.u targetLocation, RoomSearchListener listener) {
        pvpRoomManager.joinRoom(roomId, map, tagP1, usernameP1, picP1, cosmeticP1, tagP2, usernameP2, picP2, cosmeticP2, roomBet, targetLocation, listener);
    }

    public static void removePlayerFor(PvpRoomManager pvpRoomManager, String roomId, String tagName, String usernameName, String picName, String cosmeticName, RoomLeaveListener listener) {
        pvpRoomManager.removePlayerFromRoom(roomId, tagName, usernameName, picName, cosmeticName, listener);
    }

    private void joinRoom(String roomId, String map, String tagP1, String usernameP1, String picP1, String cosmeticP1, String tagP2, String usernameP2, String picP2, String cosmeticP2, int roomBet, w8.u targetLocation, RoomSearchListener listener) {
        HashMap<String, Object> docData = androidx.room.a_2.l("tagP1", tagP1, "usernameP1", usernameP1);
        docData.put("picP1", picP1);
        docData.put("cosmeticP1", cosmeticP1);
        docData.put("tagP2", tagP2);
        docData.put("usernameP2", usernameP2);
        docData.put("picP2", picP2);
        docData.put("cosmeticP2", cosmeticP2);
        // Writes both slots and sets isAvailable false so the room is no longer offered as open.
        docData.put("isAvailable", false);

        roomsRef.h(roomId).g(docData)
                .addOnCompleteListener(new RoomCreateCompleteListener(this, roomId, tagP1, usernameP1, picP1, cosmeticP1, tagP2, usernameP2, picP2, cosmeticP2, roomBet, map, targetLocation, listener));

    }

    /**
     * Empties one player slot and reopens the room.
     */
    private void removePlayerFromRoom(String roomId, String tagPlayerToRemove, String usernamePlayerToRemove, String picPlayerToRemove, String cosmeticPlayerToRemove, RoomLeaveListener listener) {
        HashMap<String, Object> docData = new HashMap<>();
        w8.m_2 deleteValue = w8.o_2.a;
        docData.put(tagPlayerToRemove, deleteValue);
        docData.put(usernamePlayerToRemove, deleteValue);
        docData.put(picPlayerToRemove, deleteValue);
        docData.put(cosmeticPlayerToRemove, deleteValue);
        // Setting isAvailable true is also what StreetViewRoomListener reads as the opponent
        // having left.
        docData.put("isAvailable", true);

        roomsRef.h(roomId).g(docData)
                .addOnCompleteListener(new RemovePlayerListener(this, listener));
    }

    public FirebaseFirestore getDb() {
        return db;
    }

    public PvpRoomObject getRoom() {
        return room;
    }

    public w8.b getRoomsRef() {
        return roomsRef;
    }

    /**
     * Fills the room with the user as P1 and a bot as P2. It does nothing when there is no room,
     * no room id or no bot.
     */
    public void joinUserAI(Context context, UserProfile user, BotPlayer aiUser, OnCompleteListener<Void> listener) {
        if (room == null) {
            return;
        }

        if (room.getRoomId() == null) {
            return;
        }

        if(aiUser == null) {
            return;
        }

        // Try to get the target location from the room
        w8.u targetLocation = room.getTargetLocation();

        // If it's null, generate a new target location and update the room
        if (targetLocation == null) {
            MapTarget mapTarget  = PlaceUtils.generateTargetLocation(context, "World");
            targetLocation = new w8.u(mapTarget.getTarget().latitude, mapTarget.getTarget().longitude);
            w8.u finalTargetLocation = targetLocation;
            roomsRef.h(room.getRoomId())
                    .f(finalTargetLocation, "targetLocation");
            // The local copy is set to the same value written under targetLocation, so both hold
            // one target.
            room.setTargetLocation(finalTargetLocation);
        }

        // Set before the write, so leaveRoom takes the delete path even if this write fails.
        isAI = true;
        // The bot's guess is a random point around the target, with a spread set by the bot. It is
        // written up front as locationP2.
        LatLng newLocation = PlaceUtils.getRandomLocationInCircle(new LatLng(targetLocation.b, targetLocation.c), aiUser.getLocationSpread());

        HashMap<String, Object> docData = new HashMap<>();
        docData.put("tagP1", user.getTag());
        docData.put("usernameP1", user.getUsername());
        docData.put("picP1", user.getProfilePicReference());
        docData.put("cosmeticP1", user.getCosmetic());
        docData.put("tagP2", aiUser.getTag());
        docData.put("usernameP2", aiUser.getUsername());
        docData.put("picP2", aiUser.getProfilePicReference());
        docData.put("cosmeticP2", aiUser.getCosmetic());
        docData.put("isAvailable", false);
        docData.put("locationP2", new w8.u(newLocation.latitude, newLocation.longitude));

        roomsRef.h(room.getRoomId())
                .g(docData)
                .addOnCompleteListener(listener);
    }

    /**
     * Against a bot the room is always deleted. Otherwise it returns without a callback if there
     * is no room or the tag is in neither slot.
     */
    public void leaveRoom(String tag, RoomLeaveListener listener) {
        if(isAI) {
            deleteRoom(listener);
            return;
        }
        if(room == null) {
            return;
        }
        if (!Objects.equals(room.getTagP1(), tag) && !Objects.equals(room.getTagP2(), tag)) return;

        roomsRef.h(room.getRoomId()).d()
                .addOnSuccessListener(new PlayerLeaveListener(this, tag, listener))
                .addOnFailureListener(new RoomLeaveFailureListener(this, listener));
    }

    /**
     * With no room this logs an error and registers nothing.
     */
    public void listenForRoomChanges(RoomChangeListener listener) {
        if(room == null) {
            Log.e("PvpRoomManager", "listenForRoomChanges called while room == null");
            return;
        }
        roomListenerRegistration = roomsRef.h(room.getRoomId()).a(new RoomEventListener(this, listener));
    }

    public void searchOrCreateRoom(Context context, String map, int bet, String tagP1, String usernameP1, String picP1, String cosmeticP1, RoomSearchListener listener) {
        // These field names and values must match the keys createRoom writes, or a created room is
        // never found.
        w8.y_2 query = roomsRef
                .g(Boolean.TRUE, "isAvailable")
                .g(bet, "roomBet")
                .g(Boolean.FALSE, "isStarted");

        query = new w8.y_2(query.a.g(1L), query.b_3);

        query.c().addOnCompleteListener(new RoomLookupListener(this, tagP1, usernameP1, picP1, cosmeticP1, bet, listener, context, map));
    }

    public void setDb(FirebaseFirestore db) {
        this.db = db;
    }

    public void setRoom(PvpRoomObject room) {
        this.room = room;
    }

    public void setRoomsRef(w8.b roomsRef) {
        this.roomsRef = roomsRef;
    }

    public void stopListeningForRoomChanges() {
        if(roomListenerRegistration != null) {
            ((y8.p_2) roomListenerRegistration).a();
        }
    }

    /**
     * A tag in neither slot writes nothing, and the listener is never called.
     */
    public void updatePlayerMarker(String tag, w8.u geoPoint, OnCompleteListener<Void> listener){
        String field = null;
        if (tag.equals(room.getTagP1())) {
            field = "locationP1";
        } else if (tag.equals(room.getTagP2())){
            field = "locationP2";
        }

        if (field != null) {
            roomsRef.h(room.getRoomId()).f(geoPoint, field)
                    .addOnCompleteListener(listener);
        }
    }
}
