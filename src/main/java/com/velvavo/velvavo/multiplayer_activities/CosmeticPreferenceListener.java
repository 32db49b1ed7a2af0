/*
 * Reacts to changes in the shared preferences watched from the profile screen. Every change is
 * logged, and only a change to the current_cosmetic key re-applies the cosmetic. It does so
 * through PlaceUtils.setCosmetic, using the values that ProfileActivity.getCiv, getAnim and
 * getFrame return.
 */
package com.velvavo.velvavo.multiplayer_activities;

import android.content.SharedPreferences;
import android.util.Log;

import com.velvavo.velvavo.utils.PlaceUtils;

public final class CosmeticPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    final ProfileActivity activity;

    public CosmeticPreferenceListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Log.d("mydata", "Cosmetic changed");
        if ("current_cosmetic".equals(key)) {
            // The new value is read from the activity's settings, not from the sharedPreferences
            // argument, and it is null when current_cosmetic is absent there.
            PlaceUtils.setCosmetic(this.activity, ProfileActivity.getCiv(this.activity), ProfileActivity.getAnim(this.activity), ProfileActivity.getFrame(this.activity), this.activity.settings.getString("current_cosmetic", null));
        }
    }
}
