/*
 * Opens GPMarketActivity when clicked. It starts the activity through the fragment, and
 * Fragment.startActivity throws IllegalStateException if the fragment is not attached.
 */
package com.velvavo.velvavo.main_activity;

import android.content.Intent;
import android.view.View;

import com.velvavo.velvavo.in_app_purchases.GPMarketActivity;

public final class MarketClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    public MarketClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.myActivity, GPMarketActivity.class);
        fragment.startActivity(intent);
    }
}
