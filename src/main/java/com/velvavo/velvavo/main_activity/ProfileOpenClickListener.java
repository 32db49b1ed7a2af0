/*
 * Starts ProfileActivity on click, building the intent from the SettingsFragment's activity and
 * launching it through the fragment.
 */
package com.velvavo.velvavo.main_activity;

import android.content.Intent;
import android.view.View;

import com.velvavo.velvavo.multiplayer_activities.ProfileActivity;

/** Opens the profile screen. */
public final class ProfileOpenClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    public ProfileOpenClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(SettingsFragment.getMyActivity(fragment), ProfileActivity.class);
        // The view argument is never read, so callers may pass null.
        fragment.startActivity(intent);
    }
}
