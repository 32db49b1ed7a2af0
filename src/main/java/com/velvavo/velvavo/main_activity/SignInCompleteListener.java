/*
 * Finishes the Firebase sign-in started from the settings screen. On success, it saves the
 * signed-in user's uid under "user_uid" in the settings preferences.
 */
package com.velvavo.velvavo.main_activity;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

public final class SignInCompleteListener implements OnCompleteListener<AuthResult> {
    final SettingsFragment settingsFragment;

    @Override
    public void onComplete(@NonNull Task<AuthResult> task) {
        // A failed task stores nothing, so any uid saved earlier stays in place.
        if (task.isSuccessful()) {
            // Sign in success, store the signed-in user's uid
            FirebaseUser user = SettingsFragment.getAuth(this.settingsFragment).getCurrentUser();
            SharedPreferences.Editor settingsEditor = SettingsFragment.getSettings(this.settingsFragment).edit();
            settingsEditor.putString("user_uid", user.getUid());
            settingsEditor.apply();
        }
    }

    public SignInCompleteListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }
}
