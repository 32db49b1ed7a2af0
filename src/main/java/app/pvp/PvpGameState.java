/*
 * Mutable record of one two-player match. Owner and invitee each have the same set of fields: tag,
 * username, connection flag, picture, cosmetic, guessed flag, guess marker and score. The match as
 * a whole holds the map name, target point and finished flag. The full constructor seeds a fresh
 * match, while the empty constructor leaves every field at its Java default. Every getter and
 * setter reads or writes its field directly with no checks, so any ordering of updates, such as
 * setting a marker before its guessed flag, is up to the caller.
 */
package app.pvp;

import com.google.firebase.firestore.GeoPoint;

public final class PvpGameState {

    // User info
    private String ownerTag;
    private String ownerUsername;
    private String inviteeTag;
    private String inviteeUsername;

    // Connected status
    private Boolean isOwnerConnected;
    private Boolean isInviteeConnected;

    // Profile images
    private String ownerPic;
    private String inviteePic;

    // Cosmetic things
    private String ownerCosmetic;
    private String inviteeCosmetic;

    // Game info
    private String gameMap;
    /**
     * Stays null until setTargetLocation runs; neither constructor picks a target.
     */
    private GeoPoint targetLocation;

    // Guess info
    private Boolean isOwnerGuessed;
    private Boolean isInviteeGuessed;
    /**
     * Guess points stay null until set through their setters; the full constructor starts them
     * null next to false guessed flags.
     */
    private GeoPoint ownerMarker;
    private GeoPoint inviteeMarker;
    private Boolean isGameFinished;

    // Score info
    private int ownerScore;
    /**
     * Plain ints, so both scores are 0 under either constructor, unlike the Boolean flags, which
     * can be null.
     */
    private int inviteeScore;

    /**
     * Leaves every Boolean null rather than false, so unboxing a result such as getGameFinished()
     * into a boolean throws NullPointerException until its setter has run; strings and points are
     * null and scores 0.
     */
    public PvpGameState() {}

    public PvpGameState(
            String ownerTag, String ownerUsername, String ownerPic, String ownerCosmetic,
            String inviteeTag, String inviteeUsername, String inviteePic, String inviteeCosmetic,
            Boolean isOwnerConnected, Boolean isInviteeConnected
    ) {
        this.ownerTag = ownerTag;
        this.ownerUsername = ownerUsername;
        this.inviteeTag = inviteeTag;
        this.inviteeUsername = inviteeUsername;

        this.isOwnerConnected = isOwnerConnected;
        this.isInviteeConnected = isInviteeConnected;

        this.ownerPic = ownerPic;
        this.inviteePic = inviteePic;

        this.ownerCosmetic = ownerCosmetic;
        this.inviteeCosmetic = inviteeCosmetic;

        // A match built here always starts on the map named "World", whatever values were passed
        // in; setGameMap is the only way to change it.
        this.gameMap = "World";

        this.targetLocation = null;

        // The flags are set to false explicitly, so on a state built by this constructor callers
        // can unbox them without a null check.
        this.isOwnerGuessed = false;
        this.isInviteeGuessed = false;
        this.ownerMarker = null;
        this.inviteeMarker = null;
        this.isGameFinished = false;

        this.ownerScore = 0;
        this.inviteeScore = 0;
    }

    /**
     * Getter and setter names drop the "is" prefix of their fields, so by JavaBeans naming the
     * property is gameFinished, not isGameFinished; the same holds for the connected and guessed
     * flags.
     */
    public Boolean getGameFinished() {
        return isGameFinished;
    }

    public String getGameMap() {
        return gameMap;
    }

    public Boolean getInviteeConnected() {
        return isInviteeConnected;
    }

    public String getInviteeCosmetic() {
        return inviteeCosmetic;
    }

    public Boolean getInviteeGuessed() {
        return isInviteeGuessed;
    }

    public GeoPoint getInviteeMarker() {
        return inviteeMarker;
    }

    public String getInviteePic() {
        return inviteePic;
    }

    public int getInviteeScore() {
        return inviteeScore;
    }

    public String getInviteeTag() {
        return inviteeTag;
    }

    public String getInviteeUsername() {
        return inviteeUsername;
    }

    public Boolean getOwnerConnected() {
        return isOwnerConnected;
    }

    public String getOwnerCosmetic() {
        return ownerCosmetic;
    }

    public Boolean getOwnerGuessed() {
        return isOwnerGuessed;
    }

    public GeoPoint getOwnerMarker() {
        return ownerMarker;
    }

    public String getOwnerPic() {
        return ownerPic;
    }

    public int getOwnerScore() {
        return ownerScore;
    }

    public String getOwnerTag() {
        return ownerTag;
    }

    public String getOwnerUsername() {
        return ownerUsername;
    }

    public GeoPoint getTargetLocation() {
        return targetLocation;
    }

    public void setGameFinished(Boolean finished) {
        isGameFinished = finished;
    }

    public void setGameMap(String map) {
        this.gameMap = map;
    }

    public void setInviteeConnected(Boolean connected) {
        isInviteeConnected = connected;
    }

    public void setInviteeCosmetic(String inviteeCosmetic) {
        this.inviteeCosmetic = inviteeCosmetic;
    }

    public void setInviteeGuessed(Boolean guessed) {
        isInviteeGuessed = guessed;
    }

    public void setInviteeMarker(GeoPoint marker) {
        inviteeMarker = marker;
    }

    public void setInviteePic(String pic) {
        inviteePic = pic;
    }

    public void setInviteeScore(int score) {
        inviteeScore = score;
    }

    public void setInviteeTag(String inviteeTag) {
        this.inviteeTag = inviteeTag;
    }

    public void setInviteeUsername(String inviteeUsername) {
        this.inviteeUsername = inviteeUsername;
    }

    public void setOwnerConnected(Boolean connected) {
        isOwnerConnected = connected;
    }

    public void setOwnerCosmetic(String ownerCosmetic) {
        this.ownerCosmetic = ownerCosmetic;
    }

    public void setOwnerGuessed(Boolean guessed) {
        isOwnerGuessed = guessed;
    }

    public void setOwnerMarker(GeoPoint marker) {
        ownerMarker = marker;
    }

    public void setOwnerPic(String pic) {
        ownerPic = pic;
    }

    /**
     * Replaces the score outright; nothing here adds to it or bounds it, so zero or negative
     * values are stored as given.
     */
    public void setOwnerScore(int score) {
        ownerScore = score;
    }

    public void setOwnerTag(String ownerTag) {
        this.ownerTag = ownerTag;
    }

    public void setOwnerUsername(String ownerUsername) {
        this.ownerUsername = ownerUsername;
    }

    public void setTargetLocation(GeoPoint location) {
        targetLocation = location;
    }
}
