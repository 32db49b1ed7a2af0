package com.velvavo.velvavo.multiplayer_activities;

import androidx.annotation.NonNull;

import app.pvp.UserProfile;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

/**
 * Stores the loaded profile on the activity. On failure nothing is set, and while the user is null
 * ProfileSaveClickListener ignores save clicks.
 */
public final class ProfileLoadCompleteListener implements OnCompleteListener<DocumentSnapshot> {
    final ProfileActivity this$0;

    public ProfileLoadCompleteListener(ProfileActivity profileActivity) {
        this.this$0 = profileActivity;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
        if (task.isSuccessful()) {
            ProfileActivity.setMyUser(this.this$0, task.getResult().toObject(UserProfile.class));
        }
    }
}
