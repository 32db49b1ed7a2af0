/*
 * Save button on the profile screen: checks the typed username, then saves a new name, a new
 * picture or both, or closes the screen when nothing changed. An empty field means the name is
 * kept as it is. A changed picture goes through runSavePicture; otherwise the user is written at
 * once with runDatabaseUpdateUser.
 */
package com.velvavo.velvavo.multiplayer_activities;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

public final class ProfileSaveClickListener implements View.OnClickListener {
    final EditText etUsername;
    final ProfileActivity activity;

    public ProfileSaveClickListener(ProfileActivity profileActivity, EditText editText) {
        this.activity = profileActivity;
        this.etUsername = editText;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Taps do nothing until the profile has loaded into the activity's user.
        if (ProfileActivity.getMyUser(this.activity) != null) {
            // Names of 1 or 2 characters, such as ab, are rejected; an empty field passes because
            // it means no name change.
            if (!this.etUsername.getText().toString().equals("") && this.etUsername.getText().toString().length() <= 2) {
                ProfileActivity.runShowWarningDialog(this.activity, "USERNAME IS TOO SHORT");
            } else if (this.activity.wordsList.contains(this.etUsername.getText().toString().toLowerCase())) {
                ProfileActivity.runShowWarningDialog(this.activity, "PLEASE, DON'T USE OFFENSIVE LANGUAGE");
            } else if (!this.etUsername.getText().toString().equals("") || ProfileActivity.getIsPictureChanged(this.activity)) {
                // The upload screen appears before any save starts and stays up while the name is
                // stored and the picture or user write begins.
                ProfileActivity.getUploadScreen(this.activity).setVisibility(View.VISIBLE);
                if (!this.etUsername.getText().toString().equals("")) {
                    ProfileActivity.getMyUser(this.activity).setUsername(this.etUsername.getText().toString());
                    SharedPreferences.Editor edit = this.activity.settings.edit();
                    edit.putString("username", this.etUsername.getText().toString());
                    edit.apply();
                }
                if (ProfileActivity.getIsPictureChanged(this.activity)) {
                    ProfileActivity.runSavePicture(this.activity);
                } else {
                    ProfileActivity.runDatabaseUpdateUser(this.activity, ProfileActivity.getMyUser(this.activity));
                }
            } else {
                this.activity.finish();
            }
        }
    }
}
