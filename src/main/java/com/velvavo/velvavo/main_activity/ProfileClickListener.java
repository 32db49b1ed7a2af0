/*
 * Opens ProfileActivity when clicked. Fragment.startActivity throws IllegalStateException if the
 * fragment is no longer attached to an activity.
 */
package com.velvavo.velvavo.main_activity;

import android.content.Intent;
import android.view.View;

import com.velvavo.velvavo.multiplayer_activities.ProfileActivity;

public final class ProfileClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    public ProfileClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.myActivity, ProfileActivity.class);
        fragment.startActivity(intent);
    }
}
