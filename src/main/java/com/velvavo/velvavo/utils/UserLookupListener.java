package com.velvavo.velvavo.utils;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;

import app.pvp.UserProfile;

/**
 * An empty lookup result creates a user document keyed by tag. Otherwise the first match's profile
 * is cached in preferences.
 */
public final class UserLookupListener implements OnSuccessListener<QuerySnapshot> {
    final FirebaseFirestore db;
    final String             tag;
    final String             email;
    /**
     * Used to store the user's data in {@link SharedPreferences}.
     */
    final SharedPreferences  settings;
    /**
     * The {@link SignInListener} notified once the user is signed in.
     */
    final SignInListener     listener;
    final Activity           activity;

    public UserLookupListener(
            FirebaseFirestore db,
            String tag,
            String email,
            SharedPreferences settings,
            SignInListener listener,
            Activity activity
    ) {
        this.db = db;
        this.tag = tag;
        this.email = email;
        this.settings = settings;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
        // User does not exist, create it
        if (queryDocumentSnapshots.getDocuments().isEmpty()) {
            Log.d("mydata", "No documents found");

            // The e-mail is merged into this device's user document, which is created if it is
            // missing. UserCreatedListener stores just the sign-in flag and the e-mail.
            db.collection("users")
                    .document(tag)
                    .set(Collections.singletonMap("email", email), SetOptions.merge())
                    .addOnSuccessListener(new UserCreatedListener(this));
        } else {
            // When several documents match, only the first one is used.
            DocumentSnapshot    docRef  = queryDocumentSnapshots.getDocuments().get(0);
            UserProfile         profile = docRef.toObject(UserProfile.class);

            Log.d("mydata", "Found: " + profile.toString());

            // Store the user's data
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("tag", profile.getTag());
            editor.putString("username", profile.getUsername());

            editor.putString("profile_picture", profile.getProfilePicReference());
            editor.putString("profile_pic_signature", profile.getProfilePicReference());

            editor.putInt("geo_points", profile.getGp());

            editor.putBoolean("is_signed", true);
            editor.putString("user_email", email);

            // Reset to 0 on every sign-in of an existing user.
            editor.putInt("last_cosmetic", 0);

            // Cosmetics
            editor.putString("current_cosmetic", profile.getCosmetic());
            // Copied into a new set, because a set handed to putStringSet must not be changed
            // afterwards.
            editor.putStringSet("owned_cosmetics", new HashSet<>(profile.getOwnedCosmetics()));
            editor.apply();
            // END OF USER DATA

            // Delete my profile picture file if it exist
            File profilePict = new File(activity.getFilesDir(), "myPicture");
            if (profilePict.exists()) profilePict.delete();


            // true tells the listener that an existing user was found.
            listener.onSignedIn(true);
        }
    }
}
