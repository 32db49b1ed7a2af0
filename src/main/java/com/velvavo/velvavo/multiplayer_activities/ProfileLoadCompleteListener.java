/*
 * Once the profile fetch completes successfully, stores the fetched document as the activity's
 * UserProfile; a failed fetch sets nothing, and ProfileSaveClickListener ignores taps while that
 * profile is null.
 */
package com.velvavo.velvavo.multiplayer_activities;

import androidx.annotation.NonNull;

import app.pvp.UserProfile;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

public final class ProfileLoadCompleteListener implements OnCompleteListener<DocumentSnapshot> {
    final ProfileActivity activity;

    public ProfileLoadCompleteListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
        if (task.isSuccessful()) {
            // toObject yields null when the document does not exist, which also leaves the
            // activity's user null.
            ProfileActivity.setMyUser(this.activity, task.getResult().toObject(UserProfile.class));
        }
    }
}
