/*
 * Drives the Home tab of MainActivity for a player whose tag, username, 120 GP and sync state are
 * already saved in both the users collection and the preferences file. Each test starts from
 * LaunchTest's launch helper, clicks views by id, and then checks three things: the header texts,
 * the preference keys the tab writes (game_map, last_gamemode, last_bet, geo_points,
 * games_played_today), and the activity or dialog each click opens. After clicks whose effects are
 * posted or arrive through task listeners, the test runs pending main-looper work.
 */
package com.velvavo.velvavo.main_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.velvavo.velvavo.R;
import com.velvavo.velvavo.dialogs.WatchAdDialog;
import com.velvavo.velvavo.in_app_purchases.GPMarketActivity;
import com.velvavo.velvavo.multiplayer_activities.ProfileActivity;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

/** The Home tab of a returning player "#7QKD" with 120 GP. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * This is the same preferences file the activity reads and writes, so each test both seeds it
     * and reads back what the tab stored.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
    private MainActivity activity;

    @Before
    public void returningPlayer() {
        Map<String, Object> user = new HashMap<>();
        user.put("tag", "#7QKD");
        user.put("username", "Alice");
        user.put("gp", 120);
        // The user document is written before launch, so the launch's check of the saved tag finds
        // it and keeps the account, as LaunchTest.existingRemoteUserIsKept shows.
        FirebaseFirestore.getInstance().collection("users").document("#7QKD").set(user);
        // isSynced true and a nonzero last_verified_epoch mark the account as already set up.
        // bestScoreKeyRussia is the best score the tab shows once the Russia map is chosen.
        // apply() updates the in-memory values at once, so the launch below sees them.
        prefs.edit().putString("tag", "#7QKD").putString("username", "Alice").putInt("geo_points", 120)
                .putBoolean("isSynced", true).putInt("last_verified_epoch", 1)
                .putInt("bestScoreKeyRussia", 4321).apply();
        // launch() also runs two seconds of main-looper work, so startup callbacks have finished
        // before any assertion.
        activity = LaunchTest.launch();
    }

    /**
     * Reads from the current activity field, which the last test replaces, so later calls look at
     * the newer screen.
     */
    private TextView text(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void headerAndCarouselShowPlayerAndMapBest() {
        assertEquals("Alice", text(R.id.tv_username).getText().toString());
        assertEquals("120", text(R.id.tv_gp).getText().toString());
        // With no map chosen yet, the tab stores World as the selected map.
        assertEquals("World", prefs.getString("game_map", null));

        ((ImageCarousel) activity.findViewById(R.id.carousel_view)).setCurrentPosition(2);
        assertEquals("Russia", prefs.getString("game_map", null));
        assertEquals("4321", text(R.id.tv_score).getText().toString());
    }

    @Test
    public void modeSwitchAndBetsAreSaved() {
        // The right arrow moves from single-player (mode 0) to multiplayer (mode 1) and reveals
        // the bet panel.
        activity.findViewById(R.id.arrow_right).performClick();
        assertEquals("Multiplayer", text(R.id.tv_game_mode).getText().toString());
        assertEquals(1, prefs.getInt("last_gamemode", 0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutMenuPvp).getVisibility());

        // The second bet button stores a bet of 50.
        activity.findViewById(R.id.btn_bet2).performClick();
        assertEquals(50, prefs.getInt("last_bet", 0));
        // Switching back must store mode 0; the default of 1 passed to getInt makes the check fail
        // if nothing was written.
        activity.findViewById(R.id.arrow_left).performClick();
        assertEquals("Single-player", text(R.id.tv_game_mode).getText().toString());
        assertEquals(0, prefs.getInt("last_gamemode", 1));
    }

    @Test
    public void singlePlayerPlayPaysFiftyCountsTheGameAndStartsStreetView() {
        // A single-player game costs 50 GP: 120 - 50 = 70, both stored and shown in the header.
        // The daily game counter goes from 0 to 1.
        activity.findViewById(R.id.btn_play_main).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(70, prefs.getInt("geo_points", 0));
        assertEquals("70", text(R.id.tv_gp).getText().toString());
        assertEquals(1, prefs.getInt("games_played_today", 0));
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.velvavo.velvavo.singleplayer_activities.StreetViewActivity", game.getComponent().getClassName());
        // The Home activity finishes itself after starting the game.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oneVsOnePlayPaysTheBetAndOpensThePvpRoom() {
        // Multiplayer with the third bet: the balance drops from 120 to 20, so that bet is 100 GP.
        activity.findViewById(R.id.arrow_right).performClick();
        activity.findViewById(R.id.btn_bet3).performClick();
        activity.findViewById(R.id.btn_play_main).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(20, prefs.getInt("geo_points", 0));
        Intent room = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.velvavo.velvavo.pvp_activities.PvpRoomActivity", room.getComponent().getClassName());
    }

    @Test
    public void profileCardOpensProfileGpCardOpensMarketOrWatchAdDialogThatGrantsFifty() {
        // getNextStartedActivity consumes recorded intents in order, so the second call sees the
        // market intent, not the profile one.
        activity.findViewById(R.id.profile_card).performClick();
        assertEquals(ProfileActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.gp_card).performClick();
        assertEquals(GPMarketActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A launch with watched_ad=false lets the card offer an ad.
        activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("watched_ad", false)).setup().get();
        // The field now points to the new activity, so text() and the clicks below act on it.
        ShadowLooper.idleMainLooper();
        // While the ad is not yet watched, the GP card opens WatchAdDialog instead of the market.
        activity.findViewById(R.id.gp_card).performClick();
        Dialog watchAd = ShadowDialog.getLatestDialog();
        assertTrue(watchAd instanceof WatchAdDialog);

        // Watching the ad adds 50 GP (120 + 50 = 170) and closes the ad dialog.
        watchAd.findViewById(R.id.btn_watch_ad).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(170, prefs.getInt("geo_points", 0));
        assertFalse(watchAd.isShowing());
        // The reward animation dialog plays for the changed balance.
        assertTrue(ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.findViewById(R.id.animation_view_coins) != null));
    }
}
