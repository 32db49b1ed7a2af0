/*
 * Copies a user profile read from Firestore into another collection under the user's tag, then
 * refreshes the leaderboard once the write succeeds. When the snapshot holds no document, toObject
 * returns null and nothing is written.
 */
package com.velvavo.velvavo.main_activity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import app.pvp.UserProfile;

public final class UserLookupListener implements OnSuccessListener<DocumentSnapshot>{
    final LeaderboardsFragment fragment;
    final String collection;

    public UserLookupListener(LeaderboardsFragment fragment, String collection) {
        this.fragment = fragment;
        this.collection = collection;
    }

    @Override
    public void onSuccess(DocumentSnapshot documentSnapshot) {
        UserProfile user = documentSnapshot.toObject(UserProfile.class);
        if (user != null) {
            FirebaseFirestore.getInstance().collection(collection)
                    .document(user.getTag())
                    .set(user)
                    .addOnSuccessListener(new LeaderboardQueryListener(this));
        }
    }
}
