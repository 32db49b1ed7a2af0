package com.velvavo.velvavo.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The midnight alarm of DailyResetScheduler: resets the daily counters, marks today as reset and
 * sets the alarm for the next midnight (a fired one-shot alarm is not set again by ensureScheduled,
 * whose PendingIntent still exists).
 */
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!DailyResetScheduler.ACTION_DAILY_RESET.equals(intent.getAction())) return;
        context.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE).edit()
                .putInt("games_played_today", 0)
                .putInt("max_score_today", 0)
                .putBoolean("task_status_1", false)
                .putBoolean("task_status_2", false)
                .putBoolean("is_daily_reward_claimed", false)
                .apply();
        DailyResetScheduler.markResetForToday(context);
        DailyResetScheduler.scheduleNextMidnight(context);
    }
}
