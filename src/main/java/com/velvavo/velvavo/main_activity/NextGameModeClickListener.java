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
        fragment.gameModePosition++;
        // Wraps past the last mode back to 0. With 4 modes, position 3 becomes 0. The value is
        // saved so the choice survives restarts.
        fragment.gameModePosition = fragment.gameModePosition % Constants.GAME_MODES.length;
        SharedPreferences.Editor editor = fragment.settings.edit();
        editor.putInt("last_gamemode", fragment.gameModePosition);
        editor.apply();
        fragment.applyModeLayout(v);
    }
}
