/*
 * Receives a user's profile document, merges the just-finished game's total into that user's
 * per-map best scores, and writes the whole map back to the users collection under the profile's
 * tag. MapsActivity supplies the map type and total through its static accessors. The write
 * reports to FirestoreSuccessListener and FirestoreFailureListener, and neither of them acts on
 * the result.
 */
package com.velvavo.velvavo.singleplayer_activities;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

import app.pvp.UserProfile;

public final class BestScoreUpdater implements OnSuccessListener<DocumentSnapshot> {

    final FirebaseFirestore db;
    final MapsActivity outer;

    public BestScoreUpdater(MapsActivity activity, FirebaseFirestore firestoreClient) {
        this.outer = activity;
        this.db    = firestoreClient;
    }

    // Stores the finished game's score as the user's best score for the current map
    @Override
    public void onSuccess(DocumentSnapshot doc) {
        UserProfile profile = doc.toObject(UserProfile.class);
        // A snapshot that doesn't exist or can't be mapped to UserProfile gives null, and then
        // nothing is written.
        if (profile != null) {

            // Starts empty so that a profile without best scores still gets a map to fill;
            // otherwise the profile's own map is used and changed in place.
            Map<String,Integer> map = new HashMap<>();

            if (profile.getBestScores() != null) {
                map = profile.getBestScores();
            }

            // This map's entry becomes the current total only when it beats the stored value.
            Integer stored = map.get(MapsActivity.getMapType(outer));
            // For a stored 1200, a total of 1500 replaces it, while a total of 1200 or 900 keeps
            // 1200, because the comparison is strict.
            if (stored == null || MapsActivity.getTotalScore(outer) > stored) {
                map.put(MapsActivity.getMapType(outer), MapsActivity.getTotalScore(outer));
            }

              // Runs whether or not an entry changed, and replaces the whole bestScores field with
              // the merged map.
              db.collection("users")
                    .document(profile.getTag())
                    .update("bestScores", map)
                    .addOnSuccessListener(new FirestoreSuccessListener(this))
                    .addOnFailureListener(new FirestoreFailureListener(this));
        }
    }
}
