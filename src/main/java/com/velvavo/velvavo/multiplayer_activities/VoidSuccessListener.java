/*
 * Success listener for a task with no result value; the cast to Void only fixes the type. On
 * success it returns the player from the multiplayer street-view screen to the menu.
 */
package com.velvavo.velvavo.multiplayer_activities;

import com.google.android.gms.tasks.OnSuccessListener;

public final class VoidSuccessListener implements OnSuccessListener {
    final MultiplayerStreetViewActivity activity;

    public VoidSuccessListener(MultiplayerStreetViewActivity multiplayerStreetViewActivity) {
        this.activity = multiplayerStreetViewActivity;
    }

    @Override
    public void onSuccess(Object result) {
        onSuccess((Void) result);
    }

    public void onSuccess(Void result) {
        MultiplayerStreetViewActivity.returnToMenu(this.activity);
    }
}
