/*
 * Runs the single-player screens under Robolectric, passing each started intent to the next screen
 * by hand. The panorama screen receives a target or picks one and opens the map with it; the map
 * scores the guess, then starts the next round or, on the last round, opens the result dialog.
 * Each test begins from a player with 100 GP in both the preferences and Firestore, and checks GP,
 * best scores and task flags in both stores. Expected scores come from the shared score helper
 * with each map's bias, and map taps land on the camera centre, a position each test knows in
 * advance.
 */
package com.velvavo.velvavo.singleplayer_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.velvavo.velvavo.GameTestSupport.click;
import static com.velvavo.velvavo.GameTestSupport.idle;
import static com.velvavo.velvavo.GameTestSupport.score;
import static com.velvavo.velvavo.GameTestSupport.start;
import static com.velvavo.velvavo.GameTestSupport.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.velvavo.velvavo.R;
import com.velvavo.velvavo.dialogs.ConfirmDialog;
import com.velvavo.velvavo.dialogs.ResultDialog;
import com.velvavo.velvavo.dialogs.WatchAdDialog;
import com.velvavo.velvavo.main_activity.MainActivity;
import com.velvavo.velvavo.utils.PlaceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The single-player game: panorama, map guess, score, rounds and result, as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class SinglePlayerGameTest {
    /**
     * The player's tag, also the id of the Firestore user document.
     */
    private static final String TAG = "#4242";

    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        // The World map and a local balance equal to the account's 100 GP.
        prefs.edit().putString("tag", TAG).putString("game_map", "World").putInt("geo_points", 100).commit();
        Map<String, Object> user = new HashMap<>();
        user.put("tag", TAG);
        user.put("username", "tester");
        user.put("gp", 100);
        FirebaseFirestore.getInstance().collection("users").document(TAG).set(user);
        // Lets the user document write complete before any screen reads it.
        idle();
        // The host plays any sound file as a 100 ms clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    // The panorama of a generated target comes from the Storage seed; MAP carries the round on.
    @Test
    public void streetViewShowsSeedPanoramaAndOpensMap() {
        // The intent has no target, so the screen chooses one itself.
        StreetViewActivity street = start(StreetViewActivity.class, new Intent(context, StreetViewActivity.class));

        VrPanoramaView panorama = street.findViewById(R.id.panorama_view);
        assertNotNull(((ImageView) panorama.getChildAt(0)).getDrawable());
        // Spreads two fingers from 100 to 300 px apart; the panorama must zoom in, but only up to
        // a scale of 8.
        pinch(street, 100, 300);
        assertTrue(panorama.getScaleX() > 1f && panorama.getScaleX() <= 8f);
        Intent toMap = click(street, "MAP");
        assertEquals(MapsActivity.class.getName(), toMap.getComponent().getClassName());
        LatLng target = toMap.getParcelableExtra("target_location");
        assertNotNull(target);
        // The file name is the target at four decimals in US format, e.g. (48.85841, 2.29452)
        // gives "[48.8584, 2.2945].jpg".
        assertEquals(String.format(Locale.US, "[%.4f, %.4f].jpg", target.latitude, target.longitude),
                toMap.getStringExtra("file_name"));

        // MENU asks for confirmation first; only accepting it returns to Home and closes the
        // round.
        click(street, "MENU");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ConfirmDialog);
        confirm.findViewById(R.id.accept).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(street).getNextStartedActivity().getComponent().getClassName());
        assertTrue(street.isFinishing());
    }

    // Three rounds from the intent PLAY starts, each guess scored by distance with the map's bias,
    // to the result with the GP and the best score recorded.
    @Test
    public void wholeGameRunsThreeRoundsToResult() throws Exception {
        Intent intent = new Intent(context, StreetViewActivity.class);
        // Running totals mirrored from each round, checked against the result dialog at the end.
        int total = 0, gp = 0;
        MapsActivity maps = null;
        for (int round = 1; round <= 3; round++) {
            StreetViewActivity street = start(StreetViewActivity.class, intent);
            Intent toMap = click(street, "MAP");
            LatLng target = toMap.getParcelableExtra("target_location");
            maps = start(MapsActivity.class, toMap);
            tapMapCentre(maps); // World opens on (0, 0)
            maps.findViewById(R.id.guess_btn).performClick();
            idle();
            // Expected score for a guess at (0, 0) with World's bias of 0.009.
            int score = score(target, new LatLng(0, 0), 0.009);
            total += score;
            // Each round earns score / 500 GP by integer division, so 4999 gives 9 and 5000 gives
            // 10.
            gp += score / 500;
            assertEquals(" + " + score, text(maps, R.id.received_score_value));
            assertEquals(" + " + score / 500 + " GP", text(maps, R.id.received_gp_value));
            // The button counts finished rounds ("NEXT 1/3", "NEXT 2/3") and reads "FINISH" on the
            // third.
            assertEquals(round < 3 ? "NEXT " + round + "/3" : "FINISH", text(maps, R.id.guess_btn));
            if (round < 3) {
                maps.findViewById(R.id.guess_btn).performClick();
                // The next round's intent carries no target, so the next panorama screen draws a
                // new one; games_counter equals the rounds played so far.
                intent = shadowOf(maps).getNextStartedActivity();
                assertEquals(round, intent.getIntExtra("games_counter", -1));
                assertNull(intent.getParcelableExtra("target_location"));
                assertTrue(maps.isFinishing());
            }
        }
        // maps now refers to the third round's map, whose button reads FINISH.
        maps.findViewById(R.id.guess_btn).performClick();
        idle();

        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result instanceof ResultDialog);
        assertEquals("TOTAL SCORE: " + total, ((TextView) result.findViewById(R.id.result_score)).getText().toString());
        assertEquals(gp + " GP", ((TextView) result.findViewById(R.id.result_reward)).getText().toString());
        // The balance ends at the starting 100 plus the summed GP of all three rounds.
        assertEquals(100 + gp, prefs.getInt("geo_points", 0));
        // With no previous best on World, the game's total becomes the best in both stores.
        assertEquals(total, prefs.getInt("bestScoreKeyWorld", -1));
        DocumentSnapshot user = user();
        assertEquals(100L + gp, (long) user.getLong("gp"));
        assertEquals((long) total, ((Number) ((Map<?, ?>) user.get("bestScores")).get("World")).longValue());
    }

    // The last round: the day's best and task 2 (15000+), the best per map here and in Firestore,
    // then the result; a new game costs 50 GP, and without it the ad offer opens.
    @Test
    public void lastRoundRecordsBestsAndResultStartsNewGameOrOffersAd() throws Exception {
        // Europe starts with a stored best of 15000 that this game has to beat.
        prefs.edit().putInt("bestScoreKeyEurope", 15000).putString("game_map", "Europe").commit();
        LatLng target = new LatLng(48.8584, 14.0);
        // games_counter 2 makes this the last of three rounds, as in the third round of the
        // whole-game test. It carries 6000 points and 12 GP from earlier rounds.
        MapsActivity maps = start(MapsActivity.class, roundIntent(target, null, 2, 6000, 12));
        tapMapCentre(maps); // Europe opens on the centre of its box
        maps.findViewById(R.id.guess_btn).performClick();
        idle();
        // The guess is Europe's opening centre, scored with Europe's bias of 0.015.
        int score = score(target, new LatLng(48.71158, 14.19775), 0.015);
        assertEquals(" + " + score, text(maps, R.id.received_score_value));
        assertTrue(prefs.getBoolean("task_status_2", false));
        // The day's best includes the 6000 carried points, not just this round's score.
        assertEquals(6000 + score, prefs.getInt("max_score_today", 0));
        assertEquals(6000 + score, prefs.getInt("bestScoreKeyEurope", 0));
        // Local balance: 100 start + 12 carried GP + this round's score / 500.
        assertEquals(100 + 12 + score / 500, prefs.getInt("geo_points", 0));
        DocumentSnapshot user = user();
        assertEquals(6000L + score, ((Number) ((Map<?, ?>) user.get("bestScores")).get("Europe")).longValue());

        maps.findViewById(R.id.guess_btn).performClick();
        ResultDialog result = (ResultDialog) ShadowDialog.getLatestDialog();
        assertEquals("NEW BEST SCORE", ((TextView) result.findViewById(R.id.result_title)).getText().toString());
        int balance = prefs.getInt("geo_points", 0);
        // A balance of 10 is below the 50 a new game costs.
        prefs.edit().putInt("geo_points", 10).commit();
        result.findViewById(R.id.result_new_game_button).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof WatchAdDialog);
        // With too little GP, no game starts; only the ad offer opens.
        assertNull(shadowOf(maps).getNextStartedActivity());

        prefs.edit().putInt("geo_points", balance).commit();
        result.findViewById(R.id.result_new_game_button).performClick();
        idle();
        // The 50 GP cost is taken from both the preferences and the account.
        assertEquals(balance - 50, prefs.getInt("geo_points", 0));
        assertEquals(balance - 50L, (long) user().getLong("gp"));
        assertEquals(StreetViewActivity.class.getName(),
                shadowOf(maps).getNextStartedActivity().getComponent().getClassName());
    }

    // A lower score than the account's best (a new phone's local best is 0) leaves that best as it is.
    @Test
    public void lowerScoreKeepsTheAccountsBest() throws Exception {
        Map<String, Object> best = new HashMap<>();
        best.put("World", 99999);
        // The account's World best is set far above anything this round scores.
        FirebaseFirestore.getInstance().collection("users").document(TAG).update("bestScores", best);
        // Last round (games_counter 2) with no local World best stored, so the only comparison
        // that can keep 99999 is against the account's value.
        MapsActivity maps = start(MapsActivity.class, roundIntent(new LatLng(10, 10), null, 2, 0, 0));
        tapMapCentre(maps);
        maps.findViewById(R.id.guess_btn).performClick();
        idle();
        assertEquals(99999L, ((Number) ((Map<?, ?>) user().get("bestScores")).get("World")).longValue());
    }

    // Coming back from the panorama keeps the map's score bias (Europe: 0.015, not the default 0.01).
    @Test
    public void scoreBiasKeptOnReturnFromStreetView() {
        prefs.edit().putString("game_map", "Europe").commit();
        LatLng target = new LatLng(48.8584, 2.2945);
        // The map reopens on last_location, so the centre tap places the guess there.
        LatLng lastCamera = new LatLng(48.8584, 3.6);
        MapsActivity maps = start(MapsActivity.class, roundIntent(target, lastCamera, 0, 0, 0));

        tapMapCentre(maps);
        maps.findViewById(R.id.guess_btn).performClick();

        assertEquals(" + " + score(target, lastCamera, 0.015), text(maps, R.id.received_score_value));
    }

    // GUESS with nothing selected only asks for a selection: Back still returns to the panorama.
    @Test
    public void guessWithoutSelectionKeepsBackToStreetView() {
        MapsActivity maps = start(MapsActivity.class, roundIntent(new LatLng(10, 10), null, 0, 0, 0));

        // No tap has been made, so GUESS only shows the toast.
        maps.findViewById(R.id.guess_btn).performClick();
        assertEquals("You haven't selected any location", ShadowToast.getTextOfLatestToast());
        maps.onBackPressed();

        Intent back = shadowOf(maps).getNextStartedActivity();
        assertEquals(StreetViewActivity.class.getName(), back.getComponent().getClassName());
        // Back returns straight to the panorama, without the leave-the-game confirmation.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
    }

    // Back from the map to a round whose cached panorama went with its first screen downloads it
    // again from the target's own map folder (World draws its targets from the other maps too).
    @Test
    public void restoredRoundLoadsPanoramaFromTheTargetsMapFolder() throws Exception {
        // World's own place list, read from the same asset the app uses.
        List<LatLng> world = PlaceUtils.parsePointsList(PlaceUtils.getJsonFromAssets(context, "world.json"));
        ActivityController<StreetViewActivity> first;
        Intent toMap;
        // Targets are drawn at random, so this repeats until one comes from outside World's list,
        // i.e. from another map's places.
        do {
            first = Robolectric.buildActivity(StreetViewActivity.class, new Intent(context, StreetViewActivity.class)).setup();
            idle();
            toMap = click(first.get(), "MAP");
        } while (world.contains(toMap.<LatLng>getParcelableExtra("target_location")));
        // The first panorama screen is destroyed, so the screen Back opens cannot reuse it.
        first.pause().stop().destroy();
        MapsActivity maps = start(MapsActivity.class, toMap);
        maps.onBackPressed();

        // The new panorama screen is built from the intent Back started.
        StreetViewActivity street = start(StreetViewActivity.class, shadowOf(maps).getNextStartedActivity());
        VrPanoramaView panorama = street.findViewById(R.id.panorama_view);
        assertNotNull(((ImageView) panorama.getChildAt(0)).getDrawable());
    }

    // A panorama that cannot be had refunds the 50 GP and returns to the menu: a failed download, a map
    // with no places, a map whose every place is already in the panorama cache, and a broken cached file.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the host's real decoder, which refuses a broken file
    public void noPanoramaRefundsAndReturnsToMenu() throws Exception {
        // An explicit target whose panorama is not available, so the load fails.
        Intent missing = new Intent(context, StreetViewActivity.class)
                .putExtra("target_location", new LatLng(1, 1)).putExtra("file_name", "[1.0000, 1.0000].jpg");
        // The 50 GP refund takes the balance from 100 to 150.
        assertRefundedToMenu(start(StreetViewActivity.class, missing), 150);

        prefs.edit().putString("game_map", "Atlantis").commit();
        // A map with no places: the refund raises the balance to 200.
        assertRefundedToMenu(start(StreetViewActivity.class, new Intent(context, StreetViewActivity.class)), 200);

        prefs.edit().putString("game_map", "Spain").commit();
        // An empty file for every Spain place makes each place already present in the cache, so
        // none is left to draw; 250.
        File folder = new File(context.getCacheDir(), "panoramaFolder");
        folder.mkdirs();
        for (LatLng p : PlaceUtils.parsePointsList(PlaceUtils.getJsonFromAssets(context, "spain.json"))) {
            new File(folder, String.format(Locale.US, "[%.4f, %.4f].jpg", p.latitude, p.longitude)).createNewFile();
        }
        assertRefundedToMenu(start(StreetViewActivity.class, new Intent(context, StreetViewActivity.class)), 250);

        // A cached panorama that does not decode is removed, refunded, and the player sent to the menu.
        File broken = new File(folder, "[2.0000, 2.0000].jpg");
        // An empty file does not decode, and under NATIVE graphics the decode really fails; refund
        // to 300, and the file is deleted.
        broken.createNewFile();
        Intent cached = new Intent(context, StreetViewActivity.class)
                .putExtra("target_location", new LatLng(2, 2)).putExtra("file_name", broken.getName());
        assertRefundedToMenu(start(StreetViewActivity.class, cached), 300);
        assertFalse(broken.exists());
    }

    /**
     * Idles first so the refund's writes land before the balance is read.
     */
    private void assertRefundedToMenu(StreetViewActivity street, int gp) throws Exception {
        idle();
        assertEquals(gp, prefs.getInt("geo_points", 0));
        assertEquals(MainActivity.class.getName(),
                shadowOf(street).getNextStartedActivity().getComponent().getClassName());
        assertTrue(street.isFinishing());
    }

    private static DocumentSnapshot user() {
        Task<DocumentSnapshot> task = FirebaseFirestore.getInstance().collection("users").document(TAG).get();
        idle();
        return task.getResult();
    }

    /**
     * Builds the extras the map screen reads for a round. No selection is made yet, the zoom is 6,
     * and the file name uses the panorama screen's four-decimal format.
     */
    private Intent roundIntent(LatLng target, LatLng lastLocation, int gamesCounter, int totalScore, int totalGp) {
        return new Intent(context, MapsActivity.class)
                .putExtra("target_location", target)
                .putExtra("selected_location", (LatLng) null)
                .putExtra("last_location", lastLocation)
                .putExtra("last_zoom", 6f)
                .putExtra("games_counter", gamesCounter)
                .putExtra("total_score", totalScore)
                .putExtra("file_name", String.format(Locale.US, "[%.4f, %.4f].jpg", target.latitude, target.longitude))
                .putExtra("total_gp", totalGp);
    }

    /**
     * DOWN then UP 50 ms later at the centre of the map view, a short tap on the camera's current
     * centre.
     */
    private static void tapMapCentre(MapsActivity maps) {
        View map = maps.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        float x = map.getWidth() / 2f, y = map.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Two fingers on a horizontal line move apart from the given span to the other. */
    private static void pinch(Activity activity, float fromSpan, float toSpan) {
        // Two finger pointers with ids 0 and 1.
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
        }
        long start = SystemClock.uptimeMillis();
        // Both fingers sit on one horizontal line through this centre point.
        float cx = 160, cy = 240;
        for (int step = 0; step <= 10; step++) {
            // Linear steps of the span; for 100 → 300 at step 5, half = (100 + 200 × 5 / 10) / 2 =
            // 100, so the fingers are at x 60 and 260.
            float half = (fromSpan + (toSpan - fromSpan) * step / 10) / 2;
            MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
            for (int i = 0; i < 2; i++) {
                coords[i] = new MotionEvent.PointerCoords();
                coords[i].x = cx + (i == 0 ? -half : half);
                coords[i].y = cy;
            }
            // The pointer index 1 is shifted into the action, so the second finger is the one
            // going down at step 0 and up at step 10.
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    : step == 10 ? MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    : MotionEvent.ACTION_MOVE;
            if (step == 0) {
                // The first finger goes down alone (pointer count 1) just before the second finger
                // joins it.
                activity.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 1, props, coords,
                        0, 0, 1, 1, 0, 0, 0, 0));
            }
            // Each step is 20 ms after the previous one, so the 11 events span 200 ms.
            activity.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 20, action, 2, props, coords,
                    0, 0, 1, 1, 0, 0, 0, 0));
        }
    }
}
