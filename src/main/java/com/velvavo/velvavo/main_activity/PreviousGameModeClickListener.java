/*
 * Moves to the previous game mode, wrapping from the first to the last. It saves the index under
 * last_gamemode and redraws the mode layout.
 */
package com.velvavo.velvavo.main_activity;

import android.content.SharedPreferences;
import android.view.View;

import app.config.Constants;

public final class PreviousGameModeClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    public PreviousGameModeClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.game_mode_position--;
        // Java's % keeps the sign of the left operand, so the length is added before a second %.
        // For example, with 3 modes: -1 % 3 = -1, plus 3 is 2, and 2 % 3 = 2, the last index.
        fragment.game_mode_position = ((fragment.game_mode_position % Constants.GAME_MODES.length) + Constants.GAME_MODES.length) % Constants.GAME_MODES.length;
        SharedPreferences.Editor editor = fragment.settings.edit();
        editor.putInt("last_gamemode", fragment.game_mode_position);
        editor.apply();
        fragment.initModeLayout(v);
    }
}
