package com.velvavo.velvavo.multiplayer_activities;

import android.view.View;

/**
 * Forwards guess button clicks to clicked_guess. The timer calls it with a null view.
 */
public final class GuessClickListener implements View.OnClickListener {
    final MultiplayerMapsActivity this$0;

    public GuessClickListener(MultiplayerMapsActivity multiplayerMapsActivity) {
        this.this$0 = multiplayerMapsActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.this$0.clicked_guess(view);
    }
}
