package com.velvavo.velvavo.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

/**
 * Countdown service: decrements once per second on the main thread and sends tick and finish
 * broadcasts to this app's package (TimerTickRunnable).
 */
public class TimerService extends Service {

    public static final String ACTION_TIMER_TICK = "TIMER_TICK";
    public static final String ACTION_TIMER_FINISHED = "TIMER_FINISHED";

    private final IBinder binder = new TimerBinder(this);
    private Handler handler;
    private int countdownValue;
    private boolean isRunning = false;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops pending ticks so the runnable cannot run against a destroyed service.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        isRunning = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // A missing extra means 0, which finishes on the first run.
            int initialValue = intent.getIntExtra("initialValue", 0);


            if (!isRunning || countdownValue <= 0) {
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                countdownValue = initialValue;
                startCountdown();
                isRunning = true;
            } else {
                // If the timer is already running, just update the countdown value if it's lower than the current one
                if (initialValue < countdownValue) {
                    countdownValue = initialValue;
                }
            }
        } else {
            Log.e("TimerService", "Intent is null");
        }
        // After a restart the intent may be null; that case only logs.
        return START_STICKY;
    }

    private void startCountdown() {
        handler = new Handler(Looper.getMainLooper());
        handler.post(new TimerTickRunnable(this));
    }

    public int getCountdownValue() {
        return countdownValue;
    }

    /**
     * Sets the value unconditionally, unlike onStartCommand, which only lowers it. Restarting
     * replaces the old tick chain, so only one chain runs.
     */
    public void updateCountdownValue(int newValue) {
        countdownValue = newValue;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null); // Stop current handler
            startCountdown(); // Restart the countdown with the new value
        }
    }

    static int readCountdownValue(TimerService service) {
        return service.countdownValue;
    }

    static void writeCountdownValue(TimerService service, int value) {
        service.countdownValue = value;
    }

    static Handler readHandler(TimerService service) {
        return service.handler;
    }
}
