/*
 * Drives a once-per-second countdown shown in two text views of the room activity. The counter
 * lives in a one-element array shared with the caller, so both sides see the same decreasing
 * value. Each run reposts itself on the activity's handler until the count reaches zero or the
 * countdown stops.
 */
package com.velvavo.velvavo.pvp_activities;

public final class CountdownRunnable implements Runnable {
        final PvpRoomActivity activity;
        final int[] countdownValue;

        public CountdownRunnable(PvpRoomActivity activity, int[] countdownValue) {
            this.activity = activity;
            this.countdownValue = countdownValue;
        }

        @Override
        public void run() {
            // Example: starting at 3, the views show 3, 2 and 1 a second apart. The fourth run
            // finds 0, shows the start message and does not repost.
            if (PvpRoomActivity.isCountdownRunning(this.activity) && this.countdownValue[0] > 0) {
                PvpRoomActivity.getTvCountdownP1(this.activity).setText(String.valueOf(this.countdownValue[0]));
                PvpRoomActivity.getTvCountdownP2(this.activity).setText(String.valueOf(this.countdownValue[0]));
                this.countdownValue[0]--;
                PvpRoomActivity.getHandler(this.activity).postDelayed(this, 1000L);
            } else if (PvpRoomActivity.isCountdownRunning(this.activity) && this.countdownValue[0] <= 0) {
                PvpRoomActivity.getTvCountdownP1(this.activity).setText("Starting the game...");
                PvpRoomActivity.getTvCountdownP2(this.activity).setText("Starting the game...");
            } else {
                // Reached once the activity reports the countdown is no longer running; no repost
                // follows, so the chain ends here.
                PvpRoomActivity.getTvCountdownP1(this.activity).setText("∞");
                PvpRoomActivity.getTvCountdownP2(this.activity).setText("∞");
            }

        }
    }
