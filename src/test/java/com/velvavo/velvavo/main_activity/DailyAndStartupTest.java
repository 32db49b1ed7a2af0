/*
 * Tests MainActivity's daily-task drawer, its start-up calls and the Application, with
 * ProcessNameShadow so main-process setup runs. Each test starts from the player set up in
 * @Before: a users document under one tag with 120 points, and both daily task flags set in
 * preferences. Tests vary the stored reset day or the music switch, launch, then check
 * preferences, views, scheduled alarms and service intents.
 */
package com.velvavo.velvavo.main_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.appodeal.ads.Appodeal;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.velvavo.velvavo.R;
import com.velvavo.velvavo.services.AlarmReceiver;
import com.velvavo.velvavo.services.BackgroundSoundService;
import com.velvavo.velvavo.services.DailyResetScheduler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import com.velvavo.velvavo.ProcessNameShadow;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The daily-task drawer, the start-up work and the Application. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProcessNameShadow.class)
public class DailyAndStartupTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
    /**
     * Today's key in the same yyyyMMdd form as daily_last_reset_day. Locale.US keeps the digits
     * ASCII.
     */
    private final String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());

    @Before
    public void returningPlayer() {
        Map<String, Object> user = new HashMap<>();
        user.put("tag", "#7QKD");
        user.put("gp", 120);
        // The write is not awaited here; it runs once the launched activity idles the looper.
        FirebaseFirestore.getInstance().collection("users").document("#7QKD").set(user);
        // task_status_1 and task_status_2 set to true mark both daily tasks as done.
        prefs.edit().putString("tag", "#7QKD").putInt("geo_points", 120).putBoolean("isSynced", true)
                .putInt("last_verified_epoch", 1).putBoolean("task_status_1", true)
                .putBoolean("task_status_2", true).apply();
    }

    @Test
    public void bothTasksDoneClaimHundredOnceAndCountdownRuns() {
        // Setting the reset day to today means launch does no daily reset, so both task flags stay
        // set.
        prefs.edit().putString("daily_last_reset_day", today).apply();
        MainActivity activity = LaunchTest.launch();
        MaterialButton claim = activity.findViewById(R.id.btnClaim);
        assertEquals("PLAY 3 GAMES", ((TextView) activity.findViewById(R.id.day_one)).getText().toString());
        assertTrue(claim.isEnabled());

        claim.performClick();
        ShadowLooper.idleMainLooper();
        // 120 stored points plus the 100 reward gives 220.
        assertEquals(220, prefs.getInt("geo_points", 0));
        assertTrue(prefs.getBoolean("is_daily_reward_claimed", false));
        // The button is disabled after the claim, so the reward can be taken only once a day.
        assertFalse(claim.isEnabled());
        // No Play Store here: the review request fails and the prompt stays unshown.
        assertFalse(prefs.getBoolean("review_prompt_shown", false));

        // Time left until the next local midnight, h:mm:ss.
        String left = ((TextView) activity.findViewById(R.id.time_to_reset)).getText().toString();
        // The first group accepts hours 0 to 23, e.g. "7:05:09" or "23:59:59". Minutes and seconds
        // must be 00 to 59. The text is the failure message.
        assertTrue(left, left.matches("(1?\\d|2[0-3]):[0-5]\\d:[0-5]\\d"));
    }

    @Test
    public void newDayResetsTasksBeforeTheDrawerReadsThemAndAlarmResetsAtMidnight() {
        // An old reset day, with the reward already marked claimed, makes launch see a new day.
        prefs.edit().putString("daily_last_reset_day", "20000101").putBoolean("is_daily_reward_claimed", true).apply();
        MainActivity activity = LaunchTest.launch();

        // The reset runs before the drawer reads the flags, so the claim button starts disabled.
        assertFalse(((MaterialButton) activity.findViewById(R.id.btnClaim)).isEnabled());
        assertFalse(prefs.getBoolean("task_status_1", true));
        assertFalse(prefs.getBoolean("is_daily_reward_claimed", true));
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        // Launch also schedules the alarm for the next reset.
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());

        // Sets the old state again, so the receiver call below has to reset it by itself.
        prefs.edit().putBoolean("task_status_1", true).putInt("games_played_today", 3)
                .putString("daily_last_reset_day", "20000101").apply();
        // Calls the receiver directly with the reset action, as the alarm would deliver it.
        new AlarmReceiver().onReceive(app, new Intent(DailyResetScheduler.ACTION_DAILY_RESET));
        assertFalse(prefs.getBoolean("task_status_1", true));
        assertEquals(0, prefs.getInt("games_played_today", -1));
        // The receiver resets the flags and count, and stamps today as the last reset day.
        assertEquals(today, prefs.getString("daily_last_reset_day", null));
    }

    @Test
    public void startupInitialisesAdsFirebaseAndRemoteConfig() {
        LaunchTest.launch();
        // One extra second of looper time lets the asynchronous start-up calls finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertTrue(Appodeal.isLoaded(Appodeal.INTERSTITIAL));
        assertTrue(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled());
        // The string "false" and getBoolean false both hold.
        assertEquals("false", FirebaseRemoteConfig.getInstance().getString("forceUpdate"));
        assertFalse(FirebaseRemoteConfig.getInstance().getBoolean("forceUpdate"));
        // The install referrer service is absent here: its failure writes nothing.
        com.google.android.gms.tasks.Task<com.google.firebase.firestore.QuerySnapshot> sources =
                FirebaseFirestore.getInstance().collection("install_sources").get();
        ShadowLooper.idleMainLooper();
        assertTrue(sources.getResult().isEmpty());
    }

    @Test
    public void musicStopsInBackgroundAndStartsAgainInForeground() {
        prefs.edit().putBoolean("switchMusic", true).apply();
        // With switchMusic stored as true, launch starts the music service by itself.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(BackgroundSoundService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Going to the background stops the service.
        controller.pause().stop();
        assertEquals(BackgroundSoundService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Coming back to the foreground starts it again.
        controller.restart().resume();
        assertEquals(BackgroundSoundService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
