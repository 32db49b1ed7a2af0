/*
 * Button handler that passes the guess button's current label text to the map activity's
 * submitGuess. The text is read at click time, so relabeling the button changes what gets
 * submitted.
 */
package com.velvavo.velvavo.pvp_activities;

import android.view.View;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class GuessClickListener implements View.OnClickListener {
    final PvpMapsActivity owner;
    final ExtendedFloatingActionButton guessButton;

    public GuessClickListener(PvpMapsActivity pvpMapsActivity, ExtendedFloatingActionButton guessButton) {
        owner = pvpMapsActivity;
        this.guessButton = guessButton;
    }

    @Override
    public void onClick(View v) {
        PvpMapsActivity.submitGuess(owner, guessButton.getText().toString());
    }
}
