/*
 * Stores the number shown on a tapped bet button as the chosen bet under the last_bet preference,
 * then asks the fragment to redraw its bet buttons.
 */
package com.velvavo.velvavo.main_activity;

import android.content.SharedPreferences;
import android.view.View;

import com.google.android.material.button.MaterialButton;

public final class BetAmountClickListener implements View.OnClickListener {

    final HomeFragment fragment;
    final MaterialButton button;

    public BetAmountClickListener(HomeFragment fragment, MaterialButton button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = fragment.settings.edit();
        // Integer.parseInt throws NumberFormatException unless the button text is a plain integer:
        // "25" parses, but "25 GP" or an empty label would not.
        editor.putInt("last_bet", Integer.parseInt(button.getText().toString()));
        editor.apply();
        fragment.updateBetButtons();
    }
}
