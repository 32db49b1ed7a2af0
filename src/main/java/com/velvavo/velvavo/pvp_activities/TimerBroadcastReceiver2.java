/*
 * Receives timer broadcasts for the street view activity. The TIMER_FINISHED action ends the game.
 * Any other action is treated as a tick: the countdown value is stored in the room and the timer
 * display is updated.
 */
package com.velvavo.velvavo.pvp_activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class TimerBroadcastReceiver2 extends BroadcastReceiver {
        final PvpStreetViewActivity activity;

        public TimerBroadcastReceiver2(PvpStreetViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("TIMER_FINISHED".equals(intent.getAction())) {
                PvpStreetViewActivity.finishGame(this.activity);
            } else {
                // A missing extra falls back to 60.
                int countdownValue = intent.getIntExtra("countdownValue", 60);
                // Assumes the manager still holds a room; with a null room, this call would throw.
                PvpStreetViewActivity.getRoomManager(this.activity).getRoom().setTimeLeft(countdownValue);
                PvpStreetViewActivity.applyTimerView(this.activity, countdownValue);
            }

        }
    }
