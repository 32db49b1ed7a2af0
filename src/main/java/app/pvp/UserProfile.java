/*
 * Mutable player profile: tag, username, friend tags, best scores keyed by string, profile picture
 * reference, a gp balance, owned cosmetic ids and the equipped cosmetic. The two argument
 * constructors start a new profile with 100 gp, empty friends and scores, and "cosm0" owned. The
 * empty constructor leaves friends and best scores null and gp at 0. Getters return the live
 * collections, so changes made through them alter the profile.
 */
package app.pvp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UserProfile {

    private String tag;
    private String username;

    private List<String> friends;
    private Map<String, Integer> bestScores;

    private String profilePicReference;

    private int gp;

    /**
     * Initialised at declaration, so even the empty constructor yields an empty list, and the
     * other constructors add to it. The "cosm0" default for cosmetic only survives the empty
     * constructor.
     */
    private ArrayList<String> ownedCosmetics = new ArrayList<String>();
    private String cosmetic="cosm0";

    public UserProfile (){}

    public UserProfile(@Nullable String tag,
                       @Nullable String username,
                       @Nullable String cosmetic) {
        this.tag = tag;
        this.username = username;

        this.friends = new ArrayList<>();
        this.bestScores = new HashMap<>();

        // Overwrites the "cosm0" default with the argument even when it is null, and unlike the
        // four-argument constructor does not add the equipped cosmetic to ownedCosmetics.
        this.cosmetic = cosmetic;
        this.gp = 100;
        ownedCosmetics.add("cosm0");
    }

    public UserProfile(@Nullable String tag,
                       @Nullable String username,
                       @Nullable String profilePicReference,
                       @Nullable String cosmetic) {
        this.tag = tag;
        this.username = username;

        this.friends = new ArrayList<>();
        this.bestScores = new HashMap<>();

        this.profilePicReference = profilePicReference;

        this.cosmetic = cosmetic;
        this.gp = 100;
        ownedCosmetics.add("cosm0");
        // If cosmetic is "cosm0" the list holds it twice, and a null cosmetic adds a null entry.
        ownedCosmetics.add(cosmetic);
    }

    /**
     * Appends without checking for duplicates. It throws NullPointerException while friends is
     * null, as after the empty constructor until setFriends runs.
     */
    public void addFriend(@NonNull String tag) {
        this.friends.add(tag);
    }

    public Map<String, Integer> getBestScores() {
        return bestScores;
    }

    public String getCosmetic() {
        return cosmetic;}

    public List<String> getFriends() {
        return friends;
    }

    public int getGp() {
        return gp;
    }

    public ArrayList<String> getOwnedCosmetics() {
        return ownedCosmetics;}

    public @Nullable String getProfilePicReference() {
        return profilePicReference;
    }

    public String getTag() {
        return tag;
    }

    public String getUsername() {
        return username;
    }

    public void setBestScores(@NonNull Map<String, Integer> bestPoints) {
        this.bestScores = bestPoints;
    }

    public void setCosmetic(@NonNull String cosmetic) {
        this.cosmetic = cosmetic;}

    public void setFriends(@NonNull List<String> friends) {
        this.friends = friends;
    }

    public void setGp(int gp) {
        this.gp = gp;
    }

    /**
     * Keeps the passed list itself, so later changes to it by the caller show up in this profile.
     */
    public void setOwnedCosmetics(ArrayList<String> ownedCosmetics) {
        this.ownedCosmetics = ownedCosmetics;}

    public void setProfilePicReference(@Nullable String profilePicReference) {
        this.profilePicReference = profilePicReference;
    }

    public void setTag(@NonNull String tag) {
        this.tag = tag;
    }

    public void setUsername(@NonNull String username) {
        this.username = username;
    }

    /**
     * Omits ownedCosmetics and cosmetic; null fields print as the text null.
     */
    @Override public String toString() {
        return "User{" +
                "tag='" + tag + '\'' +
                ", username='" + username + '\'' +
                ", friends=" + friends +
                ", bestScores=" + bestScores +
                ", profilePicReference='" + profilePicReference + '\'' +
                ", gp=" + gp +
                '}';
    }
}
