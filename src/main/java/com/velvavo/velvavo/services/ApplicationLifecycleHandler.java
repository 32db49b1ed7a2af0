/*
 * Application entry point that works only in the main process. There it registers an activity
 * lifecycle tracker with itself as the listener, makes sure Firebase is initialised and turns on
 * crash reporting. Half a second later, on the main thread, it sets up remote config and fetches
 * the install referrer. As the tracker's listener, it starts or stops the background music service
 * when the app comes to the foreground or leaves it, but only while the stored music switch is on.
 * It also supplies WorkManager's logging configuration.
 */
package com.velvavo.velvavo.services;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.velvavo.velvavo.utils.InstallReferrerFetcher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplicationLifecycleHandler extends Application implements Configuration.Provider, ApplicationStateListener
{
    private void setUpRemoteConfig()
    {
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // 3600 sec = 1 hrs
        // Minimum fetch interval in seconds: 3600 means at most one fetch per hour. The returned
        // task is not awaited.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        Map<String, Object> remoteConfigDefaults = new HashMap<>();
        // Until a fetched config is activated, reading forceUpdate returns false.
        remoteConfigDefaults.put("forceUpdate", false);
        mFirebaseRemoteConfig.setDefaultsAsync(remoteConfigDefaults);

        // Fetch with the stored minimum interval, then activate; activation runs only if the
        // fetch succeeded.
        mFirebaseRemoteConfig.fetchAndActivate();

        // This runs right after the config calls are started, not after they finish, so it does
        // not wait on their results.
        new InstallReferrerFetcher(getApplicationContext()).fetch();
    }

    private boolean isMainProcess()
    {

        // API 33 and above can read the process name directly. Older versions scan running
        // processes for this pid and compare that entry's name with the package name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return getPackageName().equals(android.os.Process.myProcessName());
        } else {
            int pid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return getPackageName().equals(process.processName);
                }
            }
            return true; // Default to true if unable to determine
        }
    }

    private boolean isServiceRunning(Context context , Class<?> serviceClass) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        // Check if the application is running in the main process
        if (!isMainProcess())
            return;

        // The tracker calls back into this object's onApplication methods, so music control
        // depends on this registration.
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));

        // Initialisation is skipped when a Firebase app already exists, so repeated onCreate work
        // does not initialise it twice.
        if (FirebaseApp.getApps(this).isEmpty())
        {
            FirebaseApp.initializeApp(this);

        }


        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        // The 500 ms post lets onCreate return before remote config and the referrer fetch start
        // on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(() -> setUpRemoteConfig(), 500L);
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // Only INFO and higher messages are logged; every other WorkManager setting keeps its
        // default.
        return new Configuration.Builder()
                .setMinimumLoggingLevel(Log.INFO)
                .build();
    }

    @Override
    public void onApplicationPaused(Activity activity)
    {
        Intent i = new Intent(activity, BackgroundSoundService.class);
        // A missing switchMusic key reads as false, so music is never stopped or started until the
        // switch is saved as true.
        SharedPreferences settings = activity.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
        boolean maybeMusicKey = settings.getBoolean("switchMusic", false);

        if (maybeMusicKey) {
            activity.stopService(i);
        }

    }

    @Override
    public void onApplicationResumed(Activity activity)
    {
        // Resuming starts the service. On an already running service, startService only delivers
        // another start command, which seeks back to the saved position.
        Intent i = new Intent(activity, BackgroundSoundService.class);
        SharedPreferences settings = activity.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
        boolean maybeMusicKey = settings.getBoolean("switchMusic", false);

        if (maybeMusicKey) {
            activity.startService(i);
        }
    }

    /**
     * Nothing happens on the first started activity; music waits for the resume callback.
     */
    @Override
    public void onApplicationStarted(Activity activity)
    {

    }

    @Override
    public void onApplicationStopped(Activity activity)
    {
        // Stopping the last started activity also stops music. This covers stops where the tracker
        // did not report a pause.
        Intent i = new Intent(activity, BackgroundSoundService.class);
        SharedPreferences settings = activity.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
        boolean maybeMusicKey = settings.getBoolean("switchMusic", false);

        if (maybeMusicKey) {
            activity.stopService(i);
        }

    }
}
