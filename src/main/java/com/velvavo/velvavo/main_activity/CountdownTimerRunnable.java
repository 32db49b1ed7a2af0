/*
 * Shows the time left until a fixed target moment as H:MM:SS in a TextView and reposts itself on
 * the activity's UI handler once a second while time remains.
 */
package com.velvavo.velvavo.main_activity;

import android.widget.TextView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class CountdownTimerRunnable implements Runnable {

    final MainActivity activity;
    final long nextMidnight;
    final TextView tvTimer;

    public CountdownTimerRunnable(MainActivity activity, long nextMidnight,
                                  TextView tvTimer) {
        this.activity = activity;
        this.nextMidnight = nextMidnight;
        this.tvTimer = tvTimer;
    }

    @Override
    public void run() {
        // Clamping at zero makes a target already in the past show 0:00:00 and stop the loop. For
        // example, 3,723,000 ms left is 1 hour, 2 minutes and 3 seconds, shown as 1:02:03; hours
        // are not wrapped at 24.
        long dif = Math.max(0, nextMidnight - System.currentTimeMillis());
        long hrs = TimeUnit.MILLISECONDS.toHours(dif);
        long mins = TimeUnit.MILLISECONDS.toMinutes(dif) % 60;
        long secs = TimeUnit.MILLISECONDS.toSeconds(dif) % 60;
        tvTimer.setText(String.format(Locale.getDefault(),"%d:%02d:%02d",
                hrs, mins, secs));
        // Reposts itself every second until the target time is reached or it is removed from the same handler.
        if (dif > 0) {
            MainActivity.getUiHandler(activity).postDelayed(this, 1000);
        }
    }
}
