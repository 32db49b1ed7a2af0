/*
 * Holds the mutable profile of one computer-controlled opponent: a tag, a display name, a picture
 * reference, a cosmetic key and an integer spread value. The constructor sets every field, and
 * each field can be replaced later through its setter; nothing is validated, so nulls are stored
 * unchanged.
 */
package com.velvavo.velvavo.pvp_activities;

public final class BotPlayer {
    private int locationSpread;
    private String profilePicReference;
    private String tag;
    private String username;
    private String cosmetic;

    /**
     * The parameter order differs from the field order: the picture reference comes third, the
     * cosmetic key fourth and the spread last.
     */
    public BotPlayer(String tag, String username, String profilePicRef, String cosmeticPath, int spread) {
        this.tag = tag;
        this.username = username;
        this.profilePicReference = profilePicRef;
        this.locationSpread = spread;
        this.cosmetic = cosmeticPath;
    }

    public String getCosmetic() {
        return this.cosmetic;
    }

    public void setCosmetic(String cosmetic) {
        this.cosmetic = cosmetic;
    }

    public int getLocationSpread() {
        return locationSpread;
    }

    public void setLocationSpread(int locationSpread) {
        this.locationSpread = locationSpread;
    }

    public String getProfilePicReference() {
        return profilePicReference;
    }

    public void setProfilePicReference(String profilePicReference) {
        this.profilePicReference = profilePicReference;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
