/*
 * Handles the outcome of paying for a single-player game. On success it shows the new balance,
 * increments the games_played_today counter, sets task_status_1 from the third game on, and
 * replaces the current activity with StreetViewActivity. On failure it shows the low-GP dialog.
 */
package com.velvavo.velvavo.main_activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.velvavo.velvavo.singleplayer_activities.StreetViewActivity;
import com.velvavo.velvavo.utils.GpChangeCallback;

public final class StreetViewCallback implements GpChangeCallback {

    final GeoPointsClickListener geoPointsClickListener;

    public StreetViewCallback(GeoPointsClickListener geoPointsClickListener) {
        this.geoPointsClickListener = geoPointsClickListener;
    }

    @Override
    public void ok(int newBalance) {
        HomeFragment fragment = geoPointsClickListener.fragment;
        //refresh amount text view
        fragment.geoPoints = newBalance;
        fragment.tv_gp.setText(Integer.toString(fragment.geoPoints));
        //count games played today
        int gamesPlayed = fragment.settings.getInt("games_played_today", 0) + 1;
        SharedPreferences.Editor editor = fragment.settings.edit();
        editor.putInt("games_played_today", gamesPlayed);
        // The flag is set on the third game and written again on every later one; counts 3, 4 and
        // 5 all store true.
        if (gamesPlayed >= 3) {
            editor.putBoolean("task_status_1", true);
        }
        editor.apply();
        //start game
        try {
            MainActivity activity = fragment.myActivity;
            // The balance text and the counter are updated before this check, so a paid game is
            // counted even when the fragment is detached and no game starts.
            if (!fragment.isAdded() || activity == null || activity.isFinishing())
                return;
            Intent intent = new Intent(activity, StreetViewActivity.class);
            activity.startActivity(intent);
            // Finishing the host activity takes it off the back stack, so leaving the game does
            // not return to it.
            activity.finish();
        } catch (IllegalStateException exc) {
            Log.d("mydata", exc.toString());
        }
    }

    @Override
    public void fail(int oldGeoValue) {
        HomeFragment.triggerLowGpDialog(geoPointsClickListener.fragment);
    }
}
