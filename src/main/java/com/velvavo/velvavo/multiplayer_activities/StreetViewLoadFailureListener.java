/*
 * Failure listener that ignores the exception and sends the player from the multiplayer
 * street-view screen back to the menu through returnToMenu.
 */
package com.velvavo.velvavo.multiplayer_activities;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

public final class StreetViewLoadFailureListener implements OnFailureListener {
    final MultiplayerStreetViewActivity activity;

    public StreetViewLoadFailureListener(MultiplayerStreetViewActivity multiplayerStreetViewActivity) {
        this.activity = multiplayerStreetViewActivity;
    }

    @Override
    public void onFailure(@NonNull Exception err) {
        MultiplayerStreetViewActivity.returnToMenu(this.activity);
    }
}
