package com.velvavo.velvavo.multiplayer_activities;

import android.content.Intent;
import android.view.View;

import com.velvavo.velvavo.in_app_purchases.GPMarketActivity;

/**
 * Opens the market over the profile screen. The profile is not finished, so Back returns to it.
 */
public final class OpenMarketClickListener implements View.OnClickListener {
    final ProfileActivity this$0;

    public OpenMarketClickListener(ProfileActivity profileActivity) {
        this.this$0 = profileActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intent intent = new Intent(this.this$0, GPMarketActivity.class);
        this.this$0.startActivity(intent);
    }
}
