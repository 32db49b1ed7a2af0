/*
 * Runs MainActivity's startup against an empty or seeded Firestore and the myPrefsKey preferences,
 * then checks what the launch writes and what it shows. With no usable saved tag, the launch
 * creates a guest: it bumps utils/user_count, writes users/<tag>, subscribes to the tag's topic
 * and opens the onboarding dialogs. With a saved synced tag, it looks up users/<tag> and either
 * keeps the account or drops it and restarts the activity. HomeTest reuses the static launch and
 * doc helpers. Every Firestore read idles the main looper before taking the task's result.
 */
package com.velvavo.velvavo.main_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.velvavo.velvavo.R;
import com.velvavo.velvavo.dialogs.ContinueDialog;
import com.velvavo.velvavo.dialogs.ContinueDialog2;
import com.velvavo.velvavo.dialogs.UsernameDialog;
import com.velvavo.velvavo.singleplayer_activities.StreetViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The launch path: first launch, onboarding, the remote-user check, navigation, no internet. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);

    /**
     * setup() takes the activity through create, start, resume and visible. Idling the main looper
     * for two seconds then runs delayed startup work, such as the remote-user check and the
     * onboarding dialogs, before the caller asserts.
     */
    static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return activity;
    }

    /**
     * getResult throws if the task has not completed or has failed, so a read that needs more
     * looper time fails here rather than returning stale data.
     */
    static DocumentSnapshot doc(String path) throws Exception {
        com.google.android.gms.tasks.Task<DocumentSnapshot> task = FirebaseFirestore.getInstance().document(path).get();
        ShadowLooper.idleMainLooper();
        return task.getResult();
    }

    @Test
    public void firstLaunchCreatesGuestAndRunsOnboarding() throws Exception {
        MainActivity activity = launch();

        String tag = prefs.getString("tag", null);
        // A guest tag is "#1" followed by three capital letters. The tag is also passed as the
        // assertion message, so a mismatch prints it.
        assertTrue(tag, tag.matches("#1[A-Z]{3}"));
        // A guest starts with 100 GP and the cosm0 cosmetic, and is marked synced once its
        // document exists.
        assertEquals(100, prefs.getInt("geo_points", 0));
        assertEquals("cosm0", prefs.getString("current_cosmetic", null));
        assertTrue(prefs.getBoolean("isSynced", false));
        // This is the first user in an empty database, so the counter reads 1 and the guest name
        // carries the same number.
        assertEquals(1L, (long) doc("utils/user_count").getLong("count"));
        DocumentSnapshot user = doc("users/" + tag);
        assertEquals("Guest_1", user.getString("username"));
        assertEquals(100L, (long) user.getLong("gp"));
        // The messaging topic is the tag without its leading "#".
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains(tag.substring(1)));
        // The Home tab shown loaded the saved guest's picture.
        assertTrue(new File(app.getFilesDir(), "myPicture").exists());

        // Onboarding runs in order: the welcome dialog's continue button opens the username
        // dialog.
        Dialog welcome = ShadowDialog.getLatestDialog();
        assertTrue(welcome instanceof ContinueDialog);
        welcome.findViewById(R.id.btn_continue).performClick();
        Dialog username = ShadowDialog.getLatestDialog();
        assertTrue(username instanceof UsernameDialog);
        EditText name = username.findViewById(R.id.et_username);
        TextView warning = username.findViewById(R.id.tv_warning);

        // Both an empty and a two-character name give the too-short warning. Editing the text
        // clears the warning before any click, as the empty-string check below shows.
        name.setText("");
        username.findViewById(R.id.btn_continue).performClick();
        assertEquals("USERNAME IS TOO SHORT", warning.getText().toString());
        name.setText("Al");
        username.findViewById(R.id.btn_continue).performClick();
        assertEquals("USERNAME IS TOO SHORT", warning.getText().toString());
        // A name the filter rejects gets the offensive-language warning instead.
        name.setText("Idiot");
        assertEquals("", warning.getText().toString());
        username.findViewById(R.id.btn_continue).performClick();
        assertEquals("PLEASE, DON'T USE OFFENSIVE LANGUAGE", warning.getText().toString());

        // An accepted name is written to the user document and the preferences. The username
        // dialog then closes and ContinueDialog2 opens.
        name.setText("Alice");
        username.findViewById(R.id.btn_continue).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Alice", doc("users/" + tag).getString("username"));
        assertEquals("Alice", prefs.getString("username", null));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ContinueDialog2);
        assertFalse(username.isShowing());

        // Once onboarding is done, the play button starts a single-player Street View game.
        activity.findViewById(R.id.btn_play_main).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(StreetViewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // A first launch that ended before its guest was saved left the placeholder tag: the next launch
    // allocates the guest.
    @Test
    public void interruptedFirstLaunchGetsItsGuestNextLaunch() throws Exception {
        // "Temporary" is the placeholder tag and isSynced is false. The launch replaces the
        // placeholder with a fresh guest tag and writes that guest with 100 GP.
        prefs.edit().putString("tag", "Temporary").putBoolean("isSynced", false).putInt("last_verified_epoch", 1).apply();

        launch();

        String tag = prefs.getString("tag", null);
        assertTrue(tag, tag.matches("#1[A-Z]{3}"));
        assertEquals(100L, (long) doc("users/" + tag).getLong("gp"));
    }

    @Test
    public void missingRemoteUserResetsOncePerEpoch() throws Exception {
        // A saved synced tag with no users/#7QKD document, and last_verified_epoch left unset.
        prefs.edit().putString("tag", "#7QKD").putBoolean("isSynced", true).putInt("geo_points", 40).apply();

        MainActivity activity = launch();

        // The local account is dropped (the wiped activity then allocates a fresh guest).
        assertFalse("#7QKD".equals(prefs.getString("tag", null)));
        // The epoch is recorded as 1 even though the account was dropped. That record is what
        // limits the reset to once per epoch.
        assertEquals(1, prefs.getInt("last_verified_epoch", 0));
        // The restart uses FLAG_ACTIVITY_CLEAR_TASK, so no screen of the dropped account stays on
        // the back stack.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void existingRemoteUserIsKept() throws Exception {
        Map<String, Object> user = new HashMap<>();
        user.put("tag", "#7QKD");
        user.put("gp", 40);
        FirebaseFirestore.getInstance().collection("users").document("#7QKD").set(user);
        prefs.edit().putString("tag", "#7QKD").putBoolean("isSynced", true).putInt("geo_points", 40).apply();

        MainActivity activity = launch();

        assertEquals("#7QKD", prefs.getString("tag", null));
        assertEquals(1, prefs.getInt("last_verified_epoch", 0));
        // A kept account starts nothing; getNextStartedActivity returns null when no intent was
        // recorded.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void homeTabShowsAndBackMovesTaskToBack() {
        MainActivity activity = launch();

        // HomeFragment fills flFragment on launch. Back from it moves the task to the background
        // instead of finishing the activity.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.flFragment) instanceof HomeFragment);
        activity.onBackPressed();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void lostConnectionShowsNoInternetDialogUntilBack() {
        MainActivity activity = launch();
        // Both the active network info and the default-network flag are cleared, so the
        // connectivity check finds no connection.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);

        // The broadcast is addressed to the app's own package so a receiver in the app gets it.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).setPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper();
        // The reaction is an intent started through the application with showNoInternet set, so it
        // is recorded on the application shadow, not the activity.
        Intent offline = shadowOf(app).getNextStartedActivity();
        assertTrue(offline.getBooleanExtra("showNoInternet", false));
        // MainActivity is singleTop, so the system hands the intent to onNewIntent.
        activity.onNewIntent(offline);
        ShadowLooper.idleMainLooper();
        // An intent with the flag shows the NoInternetDialog fragment.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("NoInternetDialog"));

        // An intent without the flag removes the dialog again.
        activity.onNewIntent(new Intent(app, MainActivity.class));
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("NoInternetDialog"));
    }
}
