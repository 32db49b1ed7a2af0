package com.velvavo.velvavo.multiplayer_activities;

import androidx.annotation.NonNull;

import app.pvp.UserProfile;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Stores the loaded profile on the activity. On failure nothing is set, and while the user is null
 * ProfileSaveClickListener ignores save clicks.
 */
public final class ProfileLoadCompleteListener implements OnCompleteListener<w8.h_2> {
    final ProfileActivity this$0;

    public ProfileLoadCompleteListener(ProfileActivity profileActivity) {
        this.this$0 = profileActivity;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(@NonNull Task<w8.h_2> task) {
        if (task.isSuccessful()) {
            UserProfile userProfile = (UserProfile) task.getResult().f(UserProfile.class);
            ProfileActivity.access$setMyUser(this.this$0, userProfile);
        }
    }
}
