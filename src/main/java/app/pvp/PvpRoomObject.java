/*
 * Full mutable state of a two-player room: every field of PvpRoomData plus a shared target point
 * and each player's location as Firestore GeoPoint values. It pairs with PvpRoomData in both
 * directions. One constructor here rebuilds this object from a PvpRoomData plus three points, and
 * PvpRoomData's copy constructor goes the other way, dropping the points. Every field has an
 * unchecked getter and setter. toString gives a one-line text dump of most fields.
 */
package app.pvp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.firestore.GeoPoint;

public final class PvpRoomObject {

    private String roomId;

    /**
     * P1 tag and username are marked non-null, while the P2 ones are nullable, so a room with a
     * single player has null tagP2 and usernameP2.
     */
    private String tagP1;
    private String usernameP1;

    private String tagP2;
    private String usernameP2;

    /**
     * Boxed flags are null after the empty constructor and stay so until a setter runs.
     */
    private Boolean isAvailable;

    private int roomBet;

    private String map;

    private Boolean isStarted;
    private Boolean isFinished;
    private int timeLeft;

    /**
     * Each point may be null; nothing in this class fills them in, so they stay null until a
     * constructor argument or setter supplies one, and the getters return null as is.
     */
    private GeoPoint targetLocation;
    private GeoPoint locationP1;
    private GeoPoint locationP2;

    // Profile pics images
    private String picP1;
    private String picP2;

    // Cosmetic stuff
    private String cosmeticP1;
    private String cosmeticP2;

    /**
     * Leaves strings, Booleans and points null and the ints 0; unboxing getAvailable(),
     * getStarted() or getFinished() then throws NullPointerException.
     */
    public PvpRoomObject() {}

    /**
     * Parameter order differs from field order: picture and cosmetic follow each username, and the
     * three points come last. The annotations only guide tooling, and no argument is checked.
     */
    public PvpRoomObject(
            @NonNull String roomId,
            @NonNull String tagP1,
            @NonNull String usernameP1,
            @Nullable String picP1,
            @Nullable String cosmeticP1,
            @Nullable String tagP2,
            @Nullable String usernameP2,
            @Nullable String picP2,
            @Nullable String cosmeticP2,
            @NonNull Boolean isAvailable,
            int roomBet,
            @NonNull String map,
            @NonNull Boolean isStarted,
            @NonNull Boolean isFinished,
            int timeLeft,
            @Nullable GeoPoint targetLocation,
            @Nullable GeoPoint locationP1,
            @Nullable GeoPoint locationP2
    ) {
        this.roomId = roomId;

        this.tagP1 = tagP1;
        this.usernameP1 = usernameP1;

        this.tagP2 = tagP2;
        this.usernameP2 = usernameP2;

        this.isAvailable = isAvailable;

        this.roomBet = roomBet;

        this.map = map;

        this.isStarted = isStarted;
        this.isFinished = isFinished;
        this.timeLeft = timeLeft;

        this.targetLocation = targetLocation;
        this.locationP1 = locationP1;
        this.locationP2 = locationP2;

        this.picP1 = picP1;
        this.picP2 = picP2;

        this.cosmeticP1 = cosmeticP1;
        this.cosmeticP2 = cosmeticP2;
    }

    // Builds a room object from room data plus the locations kept outside it
    public PvpRoomObject(
            @NonNull PvpRoomData room,
            @Nullable GeoPoint targetLocationGeo,
            @Nullable GeoPoint locationGeoP1,
            @Nullable GeoPoint locationGeoP2
    ) {
        // Round trip example: a room with target T and locations A and B becomes a PvpRoomData
        // holding none of them; passing that data back here with T, A and B restores the same
        // field values, while passing null leaves the rebuilt room without points.
        this.roomId = room.getRoomId();

        this.tagP1 = room.getTagP1();
        this.usernameP1 = room.getUsernameP1();

        this.tagP2 = room.getTagP2();
        this.usernameP2 = room.getUsernameP2();

        this.isAvailable = room.getAvailable();

        this.roomBet = room.getRoomBet();

        this.map = room.getMap();

        this.isStarted = room.getStarted();
        this.isFinished = room.getFinished();
        this.timeLeft = room.getTimeLeft();

        this.picP1 = room.getPicP1();
        this.picP2 = room.getPicP2();

        this.cosmeticP1 = room.getCosmeticP1();
        this.cosmeticP2 = room.getCosmeticP2();

        // The points come from the arguments, not from room, because PvpRoomData has no location
        // fields.
        this.targetLocation = targetLocationGeo;
        this.locationP1 = locationGeoP1;
        this.locationP2 = locationGeoP2;
    }

    public Boolean getAvailable() {
        return isAvailable;
    }

    public String getCosmeticP1() {
        return cosmeticP1;
    }

    public String getCosmeticP2() {
        return cosmeticP2;
    }

    /**
     * Returns the boxed value, which is null on an object built empty and never filled.
     */
    public Boolean getFinished() {
        return isFinished;
    }

    @Nullable public GeoPoint getLocationP1() {
        return locationP1;
    }

    @Nullable public GeoPoint getLocationP2() {
        return locationP2;
    }

    public String getMap() {
        return map;
    }

    public @Nullable String getPicP1() {
        return picP1;
    }

    public @Nullable String getPicP2() {
        return picP2;
    }

    public int getRoomBet() {
        return roomBet;
    }

    public String getRoomId() {
        return roomId;
    }

    public Boolean getStarted() {
        return isStarted;
    }

    public String getTagP1() {
        return tagP1;
    }

    public @Nullable String getTagP2() {
        return tagP2;
    }

    public @Nullable GeoPoint getTargetLocation() {
        return targetLocation;
    }

    public int getTimeLeft() {
        return timeLeft;
    }

    public String getUsernameP1() {
        return usernameP1;
    }

    public @Nullable String getUsernameP2() {
        return usernameP2;
    }

    public void setAvailable(@NonNull Boolean available) {
        isAvailable = available;
    }

    public void setCosmeticP1(@Nullable String cosmetic) {
        cosmeticP1 = cosmetic;
    }

    public void setCosmeticP2(@Nullable String cosmetic) {
        cosmeticP2 = cosmetic;
    }

    public void setFinished(@NonNull Boolean finished) {
        isFinished = finished;
    }

    public void setLocationP1(@Nullable GeoPoint geoP1) {
        locationP1 = geoP1;
    }

    public void setLocationP2(@Nullable GeoPoint geoP2) {
        locationP2 = geoP2;
    }

    public void setMap(@NonNull String map) {
        this.map = map;
    }

    public void setPicP1(@Nullable String pic1) {
        picP1 = pic1;
    }

    public void setPicP2(@Nullable String pic2) {
        picP2 = pic2;
    }

    public void setRoomBet(int roomBet) {
        this.roomBet = roomBet;
    }

    public void setRoomId(@NonNull String roomId) {
        this.roomId = roomId;
    }

    public void setStarted(@NonNull Boolean started) {
        isStarted = started;
    }

    public void setTagP1(@NonNull String tagP1) {
        this.tagP1 = tagP1;
    }

    public void setTagP2(@Nullable String tagP2) {
        this.tagP2 = tagP2;
    }

    public void setTargetLocation(@Nullable GeoPoint targetLoc) {
        targetLocation = targetLoc;
    }

    public void setTimeLeft(int timeLeft) {
        this.timeLeft = timeLeft;
    }

    public void setUsernameP1(@NonNull String username) {
        this.usernameP1 = username;
    }

    public void setUsernameP2(@Nullable String username) {
        this.usernameP2 = username;
    }

    @Override
    public String toString() {
        // Lists every field except picP1, picP2, cosmeticP1 and cosmeticP2. Null fields print as
        // the text null, and points use GeoPoint's own toString.
        return "PvpRoomObject{" +
                "roomId='" + roomId + '\'' +
                ", tagP1='" + tagP1 + '\'' +
                ", usernameP1='" + usernameP1 + '\'' +
                ", tagP2='" + tagP2 + '\'' +
                ", usernameP2='" + usernameP2 + '\'' +
                ", isAvailable=" + isAvailable +
                ", roomBet=" + roomBet +
                ", map='" + map + '\'' +
                ", isStarted=" + isStarted +
                ", isFinished=" + isFinished +
                ", timeLeft=" + timeLeft +
                ", targetLocation=" + targetLocation +
                ", locationP1=" + locationP1 +
                ", locationP2=" + locationP2 +
                '}';
    }
}
