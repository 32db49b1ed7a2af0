/*
 * Serializable snapshot of a two-player room listing: room id, each player's tag, username,
 * picture and cosmetic, availability, bet, map, started and finished flags, and time left. It
 * holds the same fields as PvpRoomObject minus the target and the two player locations, so every
 * field is a String, Boolean or int. The copy constructor converts a PvpRoomObject into this form.
 * PvpRoomObject has a matching constructor that rebuilds the full object once the locations are
 * passed back in.
 */
package app.pvp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

public final class PvpRoomData implements Serializable {

    private String roomId;

    /**
     * P1 tag and username are marked non-null, while every P2 field is nullable, so a room can be
     * described with only its first player filled in.
     */
    private String tagP1;
    private String usernameP1;
    private String picP1;

    private String tagP2;
    private String usernameP2;
    private String picP2;

    private String cosmeticP1;
    private String cosmeticP2;

    /**
     * Boxed, so it is null after the empty constructor; the full constructors expect a value.
     */
    private Boolean isAvailable;

    private int roomBet;

    private String map;

    private Boolean isStarted;
    private Boolean isFinished;
    /**
     * Stored as given with no bounds check, so zero or negative values pass through unchanged.
     */
    private int timeLeft;

    public PvpRoomData(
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
            int timeLeft
    ) {
        this.roomId = roomId;

        this.tagP1 = tagP1;
        this.usernameP1 = usernameP1;
        this.picP1 = picP1;

        this.tagP2 = tagP2;
        this.usernameP2 = usernameP2;
        this.picP2 = picP2;

        this.isAvailable = isAvailable;

        this.roomBet = roomBet;

        this.map = map;

        this.isStarted = isStarted;
        this.isFinished = isFinished;
        this.timeLeft = timeLeft;

        this.cosmeticP1 = cosmeticP1;
        this.cosmeticP2 = cosmeticP2;
    }

    /**
     * Copies every field that PvpRoomObject shares with this class and drops targetLocation,
     * locationP1 and locationP2. Turning the result back into a PvpRoomObject therefore needs
     * those points supplied separately. Strings and Booleans are copied by reference.
     */
    public PvpRoomData(
            @NonNull PvpRoomObject room
    ) {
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
    }

    /**
     * Leaves the Boolean fields null and the ints 0, so unboxing getAvailable(), getStarted() or
     * getFinished() into a boolean throws NullPointerException until the matching setter has run.
     */
    public PvpRoomData() {}

    public Boolean getAvailable() {
        return isAvailable;
    }

    public String getCosmeticP1() {
        return cosmeticP1;
    }

    public String getCosmeticP2() {
        return cosmeticP2;
    }

    public Boolean getFinished() {
        return isFinished;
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

    public void setTimeLeft(int timeLeft) {
        this.timeLeft = timeLeft;
    }

    public void setUsernameP1(@NonNull String username) {
        this.usernameP1 = username;
    }

    public void setUsernameP2(@Nullable String username) {
        this.usernameP2 = username;
    }
}
