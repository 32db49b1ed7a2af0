/*
 * On click, opens GPMarketActivity from the profile screen; the profile activity is not finished,
 * so backing out of the market returns to it.
 */
package com.velvavo.velvavo.multiplayer_activities;

import android.content.Intent;
import android.view.View;

import com.velvavo.velvavo.in_app_purchases.GPMarketActivity;

public final class OpenMarketClickListener implements View.OnClickListener {
    final ProfileActivity activity;

    public OpenMarketClickListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, GPMarketActivity.class);
        this.activity.startActivity(intent);
    }
}
