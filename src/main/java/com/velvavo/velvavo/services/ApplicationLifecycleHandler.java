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

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.r_2;
import com.velvavo.velvavo.utils.InstallReferrerFetcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main-process setup of Firebase and remote config, plus starting and stopping background music as
 * the whole app enters or leaves the foreground.
 */
public class ApplicationLifecycleHandler extends Application implements Configuration.Provider, ApplicationStateListener
{
    private void setUpRemoteConfig()
    {
        ha.b mFirebaseRemoteConfig = ((ha.i_2) p7.g_2.d().b(ha.i_2.class)).c();

        // 3600 sec = 1 hrs
        ha.g_2 settingsBuilder = new ha.g_2();
        // Minimum fetch interval in seconds: 3600 means at most one fetch per hour.
        settingsBuilder.a = 3600L;
        ha.g_2 gSettingsConf = new ha.g_2();
        gSettingsConf.a = settingsBuilder.a;
        Executor executor = mFirebaseRemoteConfig.c;
        // Applies the settings on the config's own executor; the returned task is not awaited.
        Tasks.call(
                executor,
                new com.moloco.sdk.acm.db.h_2(1, mFirebaseRemoteConfig, gSettingsConf));

        // Defaults apply until fetched values are activated, so forceUpdate reads false before any
        // fetch.
        Map<String, Object> remoteConfigDefaults = new HashMap<>();
        remoteConfigDefaults.put("forceUpdate", false);

        Map<String, String> stringMap = new HashMap<>();
        // Every default is stored as a string: byte arrays are decoded with the platform charset,
        // other values use toString(), so false becomes "false".
        for (Map.Entry<String, Object> entry : remoteConfigDefaults.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[])
                stringMap.put(entry.getKey(), new String((byte[]) value));
            else
                stringMap.put(entry.getKey(), value.toString());
        }

        // Store the defaults; nothing is stored when they cannot be converted to JSON
        ia.d defaultsContainer;
        try {
            r_2 containerBuilder = ia.d.b();
            containerBuilder.c_3 = new JSONObject(stringMap);
            defaultsContainer = new ia.d((JSONObject) containerBuilder.c_3, (Date) containerBuilder.d_3,
                    (JSONArray) containerBuilder.e_3, (JSONObject) containerBuilder.f);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
            defaultsContainer = null;
        }
        if (defaultsContainer != null)
            mFirebaseRemoteConfig.f.c(defaultsContainer).onSuccessTask(ha.a_2.d);

        // Fetch with the stored minimum interval, then activate
        ia.f_2 fetchHandler = mFirebaseRemoteConfig.g;
        // Falls back to ia.f_2.j when no interval has been stored.
        long minimumFetchInterval = fetchHandler.h.a.getLong("minimum_fetch_interval_in_seconds", ia.f_2.j);
        Task fetchedConfigs = fetchHandler.f.b();
        // Fetch, then activate, then the final step on the config executor; each step runs only if
        // the one before it succeeded.
        fetchedConfigs.continueWithTask(fetchHandler.c, new al.g_2(fetchHandler, minimumFetchInterval))
                .onSuccessTask(ha.a_2.c)
                .onSuccessTask(executor, new com.smaato.sdk.core.remoteconfig.publisher.d(mFirebaseRemoteConfig, 15));

        // Starts right after the config chain is set up, not after it completes.
        new InstallReferrerFetcher(getApplicationContext()).fetch();
    }

    /**
     * True only in the process named after the package, so other app processes skip the setup in
     * onCreate.
     */
    private boolean isMainProcess()
    {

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
            // If the current pid is not listed, assume the main process so that setup still runs.
            return true; // Default to true if unable to determine
        }
    }

    /**
     * Matches by class name against the running services that ActivityManager reports.
     */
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

        // Only the main process registers the tracker; it reports app-level start, resume, pause
        // and stop back to this class.
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));

        Collection<p7.g_2> res;
        // Copies the registered instances under the lock so the emptiness check reads a consistent
        // snapshot.
        synchronized (p7.g_2.k) {
            res = new ArrayList<p7.g_2>(p7.g_2.l.values());
        }
        // Initializes only when no instance is registered yet.
        if (res.isEmpty())
        {
            p7.g_2.h(this);

        }


        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        // Remote config setup waits 500 ms on the main thread, so it runs after onCreate has
        // returned.
        new Handler(Looper.getMainLooper()).postDelayed(() -> setUpRemoteConfig(), 500L);
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // This class supplies the WorkManager configuration as a Configuration.Provider; logging
        // starts at INFO.
        return new Configuration.Builder()
                .setMinimumLoggingLevel(android.util.Log.INFO)
                .build();
    }

    @Override
    public void onApplicationPaused(Activity activity)
    {
        Intent i = new Intent(activity, BackgroundSoundService.class);
        SharedPreferences settings = activity.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
        boolean maybeMusicKey = settings.getBoolean("switchMusic", false);

        // Music is controlled only when "switchMusic" is true; the default of false means no
        // service calls.
        if (maybeMusicKey) {
            activity.stopService(i);
        }

    }

    @Override
    public void onApplicationResumed(Activity activity)
    {
        Intent i = new Intent(activity, BackgroundSoundService.class);
        SharedPreferences settings = activity.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
        boolean maybeMusicKey = settings.getBoolean("switchMusic", false);

        if (maybeMusicKey) {
            // Restarting the service resumes from the position saved when it was last destroyed.
            activity.startService(i);
        }
    }

    @Override
    public void onApplicationStarted(Activity activity)
    {

    }

    @Override
    public void onApplicationStopped(Activity activity)
    {
        // Stop is also sent on pause; stopping a service that is not running has no effect.
        Intent i = new Intent(activity, BackgroundSoundService.class);
        SharedPreferences settings = activity.getSharedPreferences("myPrefsKey", MODE_PRIVATE);
        boolean maybeMusicKey = settings.getBoolean("switchMusic", false);

        if (maybeMusicKey) {
            activity.stopService(i);
        }

    }
}
