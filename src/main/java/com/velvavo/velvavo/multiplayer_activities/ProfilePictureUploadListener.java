/*
 * Finishes a profile save after the picture's download-URL task completes. On success it sets
 * picName as the user's picture reference, saves it in settings with a fresh signature, and writes
 * the user to the database. On failure it closes the activity.
 */
package com.velvavo.velvavo.multiplayer_activities;

import android.content.SharedPreferences;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ProfilePictureUploadListener implements OnCompleteListener<Uri> {
    final String picName;
    final ProfileActivity activity;

    public ProfilePictureUploadListener(ProfileActivity profileActivity, String picName) {
        this.activity = profileActivity;
        this.picName = picName;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(@NonNull Task<Uri> task) {
        if (task.isSuccessful()) {
            task.getResult();
            ProfileActivity.getMyUser(this.activity).setProfilePicReference(this.picName);
            SharedPreferences.Editor edit = this.activity.settings.edit();
            edit.putString("profile_picture", this.picName);
            edit.putString("profile_pic_signature", this.picName);
            // This put replaces the one just before it, so the stored signature is
            // last_pic_signature followed by the current epoch milliseconds, which differ on each
            // upload.
            edit.putString("profile_pic_signature", this.activity.last_pic_signature + System.currentTimeMillis());
            edit.apply();
            ProfileActivity.runDatabaseUpdateUser(this.activity, ProfileActivity.getMyUser(this.activity));
            return;
        }
        this.activity.finish();
    }
}
