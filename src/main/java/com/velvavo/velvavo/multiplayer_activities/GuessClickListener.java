/*
 * Forwards a click on the guess view to MultiplayerMapsActivity.clicked_guess with the clicked
 * view; MapCountdownTimer calls the same method with null.
 */
package com.velvavo.velvavo.multiplayer_activities;

import android.view.View;

public final class GuessClickListener implements View.OnClickListener {
    final MultiplayerMapsActivity activity;

    public GuessClickListener(MultiplayerMapsActivity multiplayerMapsActivity) {
        this.activity = multiplayerMapsActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.clicked_guess(view);
    }
}
