package com.velvavo.velvavo.main_activity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;

import app.pvp.UserProfile;

/**
 * Writes the looked-up profile into the given collection under the user's tag, then refreshes the
 * leaderboard.
 */
public final class UserLookupListener implements OnSuccessListener<w8.h_2>{
    final LeaderboardsFragment fragment;
    final String collection;

    public UserLookupListener(LeaderboardsFragment fragment, String collection) {
        this.fragment = fragment;
        this.collection = collection;
    }

    @Override
    public void onSuccess(w8.h_2 documentSnapshot) {
        UserProfile user = documentSnapshot.f(UserProfile.class);
        // A snapshot that maps to no profile is ignored, and no write or refresh happens.
        if (user != null) {
            FirebaseFirestore.c().a(collection)
                    .h(user.getTag())
                    .e(user, w8.d0_2.b)
                    .addOnSuccessListener(new LeaderboardQueryListener(this));
        }
    }
}
