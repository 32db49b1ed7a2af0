/*
 * Moves to the next game mode, wrapping from the last back to the first. It saves the index under
 * last_gamemode and redraws the mode layout.
 */
package com.velvavo.velvavo.main_activity;

import android.content.SharedPreferences;
import android.view.View;

import app.config.Constants;

public final class NextGameModeClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    public NextGameModeClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.game_mode_position++;
        // For example, with 3 modes, position 2 becomes 3 and then 3 % 3 = 0, the first mode.
        fragment.game_mode_position = fragment.game_mode_position % Constants.GAME_MODES.length;
        SharedPreferences.Editor editor = fragment.settings.edit();
        editor.putInt("last_gamemode", fragment.game_mode_position);
        editor.apply();
        fragment.initModeLayout(v);
    }
}
