package com.velvavo.velvavo.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;


import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DailyResetScheduler {

    private DailyResetScheduler() {}

    /**
     * Holds the local day of the last reset as four-digit year, two-digit month and two-digit day.
     */
    private static final String KEY_LAST_RESET_DAY = "daily_last_reset_day";
    /**
     * Both lookups use the same request code, component and action, so FLAG_NO_CREATE finds the
     * alarm set by scheduleNextMidnight.
     */
    private static final int REQ_CODE = 1001;
    public static final String ACTION_DAILY_RESET = "com.velvavo.velvavo.DAILY_RESET";

    /** Start alarm for next local midnight (safe to call multiple times). */
    public static void ensureScheduled(Context c) {
        // First: if day changed, apply local reset
        maybeApplyLocalReset(c);

        // Then: schedule next midnight alarm if not already scheduled
        PendingIntent pi = PendingIntent.getBroadcast(
                c,
                REQ_CODE,
                new Intent(c, AlarmReceiver.class).setAction(ACTION_DAILY_RESET),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE
        );
        // A null result means no matching PendingIntent exists, so one is scheduled; an existing
        // alarm is left untouched.
        if (pi == null) scheduleNextMidnight(c);
    }

    /** Mark that the reset has been done for "today". */
    public static void markResetForToday(Context c) {
        SharedPreferences prefs = c.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        // Uses the same key and token format that maybeApplyLocalReset compares against.
        prefs.edit().putString(KEY_LAST_RESET_DAY, todayToken()).apply();
    }

    /** Compare local calendar day; if changed → reset local counters and mark today. */
    private static void maybeApplyLocalReset(Context c) {
        SharedPreferences prefs = c.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        // If no day is stored, the counters are reset and today is stored.
        String last = prefs.getString(KEY_LAST_RESET_DAY, "");
        String today = todayToken();

        // Counters and the day token are written in one apply, so they change together.
        if (!today.equals(last)) {
            // Local reset
            prefs.edit()
                    .putInt("games_played_today", 0)
                    .putInt("max_score_today", 0)
                    .putBoolean("task_status_1", false)
                    .putBoolean("task_status_2", false)
                    .putBoolean("is_daily_reward_claimed", false)
                    .putString(KEY_LAST_RESET_DAY, today)
                    .apply();
        }
    }

    private static String todayToken() {
        // System default time zone; date labeled day, not weekday
        SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // A change of the device time zone moves the day boundary, and can trigger a reset early
        // or late.
        fmt.setTimeZone(TimeZone.getDefault());
        return fmt.format(new Date());
    }

    /** Schedule next local midnight. Uses exactness when allowed; falls back to a window. */
    public static void scheduleNextMidnight(Context c) {
        // Computed before any permission check, so both the exact and the windowed paths use the
        // same instant.
        long triggerAt = computeNextLocalMidnightMillis();
        AlarmManager am = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);
        if (am == null) return;

        // UPDATE_CURRENT reuses the PendingIntent, so setting the alarm again replaces it rather
        // than adding a second one.
        PendingIntent pi = PendingIntent.getBroadcast(
                c,
                REQ_CODE,
                new Intent(c, AlarmReceiver.class).setAction(ACTION_DAILY_RESET),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    && (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || !am.canScheduleExactAlarms())) {
                // If exact alarms are not allowed on Android 12+, set an approximate window
                am.setWindow(AlarmManager.RTC_WAKEUP, triggerAt, 30 * 60 * 1000L, pi); // 30 min window
                return;
            }

            // One-shot exact alarm that is also delivered in Doze idle mode.
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pi);
        } catch (SecurityException e) {
            // Last resort: approximate
            am.setWindow(AlarmManager.RTC_WAKEUP, triggerAt, 30 * 60 * 1000L, pi);
        }
    }

    /** Next local midnight (tomorrow 00:00:00.000). */
    private static long computeNextLocalMidnightMillis() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // Zeroing the time first, then adding a day, gives tomorrow at 00:00 even when now is
        // exactly midnight.
        cal.add(Calendar.DAY_OF_YEAR, 1); // next midnight
        return cal.getTimeInMillis();
    }
}
