/*
 * Back-button handler for the market screen; each click is logged and passed to returnToMenu,
 * which either finishes the screen or restarts MainActivity.
 */
package com.velvavo.velvavo.in_app_purchases;

import android.util.Log;
import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    final GPMarketActivity activity;
    public BackClickListener(GPMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.d("mydata", "OnClick");
        activity.returnToMenu();
    }
}
