package com.velvavo.velvavo;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.velvavo.velvavo.main_activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.pvp.UserProfile;

/** Starts the app for a player who already has an account, and opens a tab as a user does. */
final class TabTestSupport {
    private TabTestSupport() {}

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
    }

    /** The stored document as the app's profile class, read through the Firestore stand-in. */
    static UserProfile read(DocumentReference doc) {
        Task<DocumentSnapshot> task = doc.get();
        idle();
        return task.getResult().toObject(UserProfile.class);
    }

    static void signIn(String tag, String username, int gp) {
        prefs().edit()
                .putString("tag", tag)
                .putString("username", username)
                .putString("profile_picture", "pic1")
                .putString("current_cosmetic", "cosm0")
                .putInt("geo_points", gp)
                .putBoolean("isSynced", true)
                .putInt("last_verified_epoch", 1)
                .commit();
    }

    /** Launches MainActivity and taps the bottom-navigation cell at the index (0 = Leaderboard). */
    static MainActivity launchAndOpenTab(int index) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        MeowBottomNavigation nav = activity.findViewById(R.id.bottomNavigation);
        nav.getChildAt(index).performClick();
        idle();
        return activity;
    }

    static void idle() {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
