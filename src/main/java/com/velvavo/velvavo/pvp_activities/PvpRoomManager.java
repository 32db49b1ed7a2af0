/*
 * Holds one local copy of a PvP room and mirrors it to documents in the Firestore collection
 * pvpRooms. Matchmaking starts at searchOrCreateRoom, whose lookup either joins an open room by
 * filling the player-2 fields or creates a new document. Results go to helper listener classes
 * that receive this manager and can update its room. Leaving either deletes the document or clears
 * one player's fields. A snapshot listener registered by listenForRoomChanges streams updates
 * until stopListeningForRoomChanges removes it. Several methods read room, so it must be set
 * before they run.
 */
package com.velvavo.velvavo.pvp_activities;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.velvavo.velvavo.utils.PlaceUtils;

import java.util.HashMap;
import java.util.Objects;

import app.pvp.MapTarget;
import app.pvp.PvpRoomObject;
import app.pvp.UserProfile;

public final class PvpRoomManager {
    /**
     * roomsRef is built from this db at construction. setDb does not rebuild roomsRef, so pointing
     * at another store takes both setters.
     */
    private FirebaseFirestore db = FirebaseFirestore.getInstance();
    private CollectionReference roomsRef = db.collection("pvpRooms");
    /**
     * Null until a constructor or setter provides it. PlayerLeaveListener sets it back to null
     * when the player is gone.
     */
    private PvpRoomObject room;
    /**
     * Set by joinUserAI. Once it is true, leaveRoom deletes the whole room instead of removing one
     * player.
     */
    public boolean isAI = false;
    /**
     * Kept so stopListeningForRoomChanges can detach the listener. Each new registration replaces
     * the previous handle.
     */
    private ListenerRegistration roomListenerRegistration;

    public PvpRoomManager() {

    }

    /**
     * The listener sees completion whether the delete succeeded or failed.
     */
    public void deleteRoom(OnCompleteListener<Void> listener) {
        roomsRef.document(room.getRoomId()).delete().addOnCompleteListener(listener);
    }
    /**
     * Same delete, but success and failure go to separate helpers, each given this manager and the
     * leave callback.
     */
    public void deleteRoom(RoomLeaveListener listener) {
        roomsRef.document(room.getRoomId()).delete()
                .addOnSuccessListener(new LeaveRoomSuccessListener(this, listener))
                .addOnFailureListener(new LeaveRoomFailureListener(this, listener));
    }

    public PvpRoomManager(PvpRoomObject room) {
        this.room = room;
    }

    /**
     * Static accessors let helper listener classes read and replace the room field directly.
     */
    public static PvpRoomObject getRoom2(PvpRoomManager pvpRoomManager) {
        return pvpRoomManager.room;
    }

    public static void setRoom2(PvpRoomManager pvpRoomManager, PvpRoomObject room) {
        pvpRoomManager.room = room;
    }

    /**
     * Reorders arguments for createRoom: the bet moves ahead of the player fields, and the
     * cosmetic moves from last to just after the pic.
     */
    public static void createRoomFor(PvpRoomManager pvpRoomManager, String map, String tagP1, String usernameP1, String picP1, int roomBet, RoomSearchListener listener, Context context, String cosmeticP1) {
        pvpRoomManager.createRoom(context, map, roomBet, tagP1, usernameP1, picP1, cosmeticP1, listener);
    }

    private void createRoom(Context context, String map, int bet, String player, String username, String picRef, String cosmetic, RoomSearchListener listener) {
        HashMap<String, Object> rawRoom = new HashMap<>();
        rawRoom.put("map", map);
        rawRoom.put("tagP1", player);
        rawRoom.put("usernameP1", username);
        rawRoom.put("picP1", picRef);
        rawRoom.put("cosmeticP1", cosmetic);
        rawRoom.put("isAvailable", true);
        rawRoom.put("isStarted", false);
        rawRoom.put("isFinished", false);
        rawRoom.put("roomBet", bet);
        rawRoom.put("timeLeft", -1);
        // A random target is picked for the World region before the write, so the room is stored
        // with its target already set.
        MapTarget mapTarget  = PlaceUtils.generateTargetLocation(context, "World");
        GeoPoint targetLocation = new GeoPoint(mapTarget.getTarget().latitude, mapTarget.getTarget().longitude);
        String mapName = mapTarget.getMap();
        rawRoom.put("targetLocation", targetLocation);
        // The second put on key map overwrites the map argument stored above with the generated
        // map name.
        rawRoom.put("map", mapName);
        // add() stores the room under a random 20-character document id
        roomsRef.add(rawRoom)
                .addOnSuccessListener(new CreateRoomSuccessListener(this, player, username, picRef, cosmetic, bet, mapName, targetLocation, listener))
                .addOnFailureListener(new RoomFailureListener(this));
    }

    /**
     * The argument order differs from joinRoom's. Here roomBet comes before cosmeticP2, and
     * joinRoom takes them the other way round.
     */
    public static void joinRoomFor(PvpRoomManager pvpRoomManager, String roomId, String map, String tagP1, String usernameP1, String picP1, String cosmeticP1, String tagP2, String usernameP2, String picP2, int roomBet, String cosmeticP2, GeoPoint targetLocation, RoomSearchListener listener) {
        pvpRoomManager.joinRoom(roomId, map, tagP1, usernameP1, picP1, cosmeticP1, tagP2, usernameP2, picP2, cosmeticP2, roomBet, targetLocation, listener);
    }

    public static void removePlayerFor(PvpRoomManager pvpRoomManager, String roomId, String tagName, String usernameName, String picName, String cosmeticName, RoomLeaveListener listener) {
        pvpRoomManager.removePlayerFromRoom(roomId, tagName, usernameName, picName, cosmeticName, listener);
    }

    /**
     * Fills both slots and sets isAvailable to false in one update, so later searches no longer
     * match this room. Firestore's update fails if the document no longer exists.
     */
    private void joinRoom(String roomId, String map, String tagP1, String usernameP1, String picP1, String cosmeticP1, String tagP2, String usernameP2, String picP2, String cosmeticP2, int roomBet, GeoPoint targetLocation, RoomSearchListener listener) {
        HashMap<String, Object> docData = new HashMap<>();
        docData.put("tagP1", tagP1);
        docData.put("usernameP1", usernameP1);
        docData.put("picP1", picP1);
        docData.put("cosmeticP1", cosmeticP1);
        docData.put("tagP2", tagP2);
        docData.put("usernameP2", usernameP2);
        docData.put("picP2", picP2);
        docData.put("cosmeticP2", cosmeticP2);
        docData.put("isAvailable", false);

        roomsRef.document(roomId).update(docData)
                .addOnCompleteListener(new RoomCreateCompleteListener(this, roomId, tagP1, usernameP1, picP1, cosmeticP1, tagP2, usernameP2, picP2, cosmeticP2, roomBet, map, targetLocation, listener));

    }

    /**
     * FieldValue.delete drops the four named fields instead of writing nulls. The same update
     * reopens the room by setting isAvailable to true.
     */
    private void removePlayerFromRoom(String roomId, String tagPlayerToRemove, String usernamePlayerToRemove, String picPlayerToRemove, String cosmeticPlayerToRemove, RoomLeaveListener listener) {
        HashMap<String, Object> docData = new HashMap<>();
        FieldValue deleteValue = FieldValue.delete();
        docData.put(tagPlayerToRemove, deleteValue);
        docData.put(usernamePlayerToRemove, deleteValue);
        docData.put(picPlayerToRemove, deleteValue);
        docData.put(cosmeticPlayerToRemove, deleteValue);
        docData.put("isAvailable", true);

        roomsRef.document(roomId).update(docData)
                .addOnCompleteListener(new RemovePlayerListener(this, listener));
    }

    public FirebaseFirestore getDb() {
        return db;
    }

    public PvpRoomObject getRoom() {
        return room;
    }

    public CollectionReference getRoomsRef() {
        return roomsRef;
    }

    /**
     * Puts the user in slot 1 and the bot in slot 2, and closes the room. The bot gets a guess
     * placed at random within its locationSpread circle around the target. If there is no room, no
     * room id or no bot, it returns without calling the listener.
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
        GeoPoint targetLocation = room.getTargetLocation();

        // If it's null, generate a new target location and update the room
        if (targetLocation == null) {
            MapTarget mapTarget  = PlaceUtils.generateTargetLocation(context, "World");
            targetLocation = new GeoPoint(mapTarget.getTarget().latitude, mapTarget.getTarget().longitude);
            GeoPoint finalTargetLocation = targetLocation;
            // This write is not awaited. The local room gets the same point at once, so the bot
            // guess below is built from it.
            roomsRef.document(room.getRoomId())
                    .update("targetLocation", finalTargetLocation);
            room.setTargetLocation(finalTargetLocation);
        }

        isAI = true;
        LatLng newLocation = PlaceUtils.getRandomLocationInCircle(new LatLng(targetLocation.getLatitude(), targetLocation.getLongitude()), aiUser.getLocationSpread());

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
        docData.put("locationP2", new GeoPoint(newLocation.latitude, newLocation.longitude));

        roomsRef.document(room.getRoomId())
                .update(docData)
                .addOnCompleteListener(listener);
    }

    /**
     * Bot rooms are deleted outright. Otherwise nothing happens unless tag matches one of the
     * local room's two tags. In that case the server copy is read, so PlayerLeaveListener decides
     * from current data.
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

        roomsRef.document(room.getRoomId()).get()
                .addOnSuccessListener(new PlayerLeaveListener(this, tag, listener))
                .addOnFailureListener(new RoomLeaveFailureListener(this, listener));
    }

    /**
     * Without a room it logs and returns without registering. Each call replaces the stored
     * registration.
     */
    public void listenForRoomChanges(RoomChangeListener listener) {
        if(room == null) {
            Log.e("PvpRoomManager", "listenForRoomChanges called while room == null");
            return;
        }
        roomListenerRegistration = roomsRef.document(room.getRoomId()).addSnapshotListener(new RoomEventListener(this, listener));
    }

    /**
     * Matches only rooms that are open, not started and set to exactly this bet. With limit 1, at
     * most one candidate reaches RoomLookupListener, which then joins it or creates a room.
     */
    public void searchOrCreateRoom(Context context, String map, int bet, String tagP1, String usernameP1, String picP1, String cosmeticP1, RoomSearchListener listener) {
        Query query = roomsRef
                .whereEqualTo("isAvailable", Boolean.TRUE)
                .whereEqualTo("roomBet", bet)
                .whereEqualTo("isStarted", Boolean.FALSE);

        query = query.limit(1L);

        query.get().addOnCompleteListener(new RoomLookupListener(this, tagP1, usernameP1, picP1, cosmeticP1, bet, listener, context, map));
    }

    public void setDb(FirebaseFirestore db) {
        this.db = db;
    }

    public void setRoom(PvpRoomObject room) {
        this.room = room;
    }

    public void setRoomsRef(CollectionReference roomsRef) {
        this.roomsRef = roomsRef;
    }

    public void stopListeningForRoomChanges() {
        // Does nothing if listenForRoomChanges never registered a listener.
        if(roomListenerRegistration != null) {
            roomListenerRegistration.remove();
        }
    }

    /**
     * Writes the guess to locationP1 or locationP2 by matching tag against the local room's tags.
     * An unmatched tag writes nothing, and the listener is never called.
     */
    public void updatePlayerMarker(String tag, GeoPoint geoPoint, OnCompleteListener<Void> listener){
        String field = null;
        if (tag.equals(room.getTagP1())) {
            field = "locationP1";
        } else if (tag.equals(room.getTagP2())){
            field = "locationP2";
        }

        if (field != null) {
            roomsRef.document(room.getRoomId()).update(field, geoPoint)
                    .addOnCompleteListener(listener);
        }
    }
}
