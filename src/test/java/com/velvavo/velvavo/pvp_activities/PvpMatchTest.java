/*
 * Drives the 1v1 match screens end to end under Robolectric against Firestore, with the test
 * acting as the host: it starts, binds and replaces the TimerService the screens use, and moves
 * the main looper's clock in one-second steps. Each test seeds a player with 100 GP and a stored
 * bet of 25. It then builds the lobby, the panorama round and the map screen, each from the intent
 * the screen before it started, so the match passes from the lobby through the pvpRooms document
 * into those intents. Helpers idle the looper before reading rooms and the user back, and
 * assertions check both documents and on-screen text.
 */
package com.velvavo.velvavo.pvp_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.futured.donut.DonutProgressView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.GeoPoint;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.velvavo.velvavo.R;
import com.velvavo.velvavo.main_activity.MainActivity;
import com.velvavo.velvavo.services.TimerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The 1v1 match: lobby, bot, panorama round, map guess and result, as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class PvpMatchTest {
    /**
     * The player's tag, used both as the user document id and as the value the lobby writes to
     * tagP1.
     */
    private static final String TAG = "#4242";

    private Application app;
    private SharedPreferences prefs;
    private FirebaseFirestore db;
    // The host's part: one TimerService that the screens start and bind.
    private ServiceController<TimerService> timer;
    /**
     * Start id handed to onStartCommand; it keeps counting across replaced service instances so no
     * two starts share an id.
     */
    private int startId;

    /**
     * Order matters: the preferences and the user document must exist before any screen reads
     * them, and the timer service must be registered before a screen binds it.
     */
    @Before
    public void setUp() {
        // Animations off (the device's animator duration scale 0): running animation frames would
        // move the clock on while the looper idles.
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale",
                ReflectionHelpers.ClassParameter.from(float.class, 0f));
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        // The lobby takes its bet from last_bet, which is why each created room has a roomBet of
        // 25.
        prefs.edit().putString("tag", TAG).putString("username", "tester").putInt("last_bet", 25).commit();
        db = FirebaseFirestore.getInstance();
        Map<String, Object> user = new HashMap<>();
        user.put("tag", TAG);
        user.put("username", "tester");
        user.put("gp", 100);
        db.collection("users").document(TAG).set(user);
        // Lets the user document write finish so later reads of gp start from 100.
        idle();
        newTimerService();
    }

    @After
    public void animationsBackOn() {
        // Puts the default duration scale back so tests run later in the same JVM get normal
        // animations.
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale",
                ReflectionHelpers.ClassParameter.from(float.class, 1f));
    }

    // Alone for 25 s a bot joins the created room; a second "searching" update restarts the
    // wait instead of adding a bot; the server's start opens the panorama round.
    @Test
    public void lobbyCreatesRoomThenBotJoinsAndRoundStarts() {
        // setup() runs create, start and resume; the idle afterwards lets the room lookup and the
        // room creation complete.
        ActivityController<PvpRoomActivity> lobby = Robolectric.buildActivity(PvpRoomActivity.class).setup();
        idle();
        DocumentSnapshot room = onlyRoom();
        assertEquals(TAG, room.getString("tagP1"));
        assertEquals(25L, (long) room.getLong("roomBet"));
        assertEquals("25", text(lobby.get(), R.id.gp_bet_value));
        assertEquals("  Searching...", text(lobby.get(), R.id.username_p2));

        Set<GeoPoint> botGuesses = new HashSet<>();
        // A set is used so repeated snapshots carrying the same guess count once; a size of 1
        // later shows the bot placed a single guess.
        room.getReference().addSnapshotListener((doc, e) -> {
            if (doc.exists() && doc.get("locationP2", GeoPoint.class) != null) botGuesses.add(doc.get("locationP2", GeoPoint.class));
        });
        // Timing trace: the ping at 10 s restarts the 25 s wait, so the bot is due at 35 s. At 34
        // s tagP2 is still null, and at 36 s the bot has joined.
        advance(10);
        room.getReference().update("searchPing", 1); // another "still searching" snapshot
        advance(24);
        assertNull(onlyRoom().getString("tagP2"));
        advance(2);
        room = onlyRoom();
        assertEquals("#bot", room.getString("tagP2"));
        assertEquals(room.getString("usernameP2"), text(lobby.get(), R.id.username_p2));
        assertEquals(View.VISIBLE, lobby.get().findViewById(R.id.tvCountdownP2).getVisibility());

        // Six seconds after the bot joins, the server start has run and the lobby has opened the
        // round.
        advance(6);
        assertEquals(1, botGuesses.size());
        Intent round = shadowOf(lobby.get()).getNextStartedActivity();
        assertEquals(PvpStreetViewActivity.class.getName(), round.getComponent().getClassName());
        assertTrue(lobby.get().isFinishing());
        room = onlyRoom();
        assertTrue(room.getBoolean("isStarted"));
        assertFalse(room.getBoolean("isAvailable"));
        // A started room carries the full 60 s of round time.
        assertEquals(60L, (long) room.getLong("timeLeft"));
        LatLng target = round.getParcelableExtra("target_location");
        // The latitude must match exactly (delta 0), so the intent carries the room's target
        // unchanged.
        assertEquals(room.get("targetLocation", GeoPoint.class).getLatitude(), target.latitude, 0);
    }

    // Home, or the screen going off, leaves the room once: onPause and onStop refund one bet. A
    // failed room search gives the bet back and closes the lobby too.
    @Test
    public void leavingTheLobbyRefundsTheBetOnce() {
        ActivityController<PvpRoomActivity> lobby = Robolectric.buildActivity(PvpRoomActivity.class).setup();
        idle();
        // pause() then stop() delivers both callbacks, yet the balance only rises to 100 + 25 =
        // 125, not 150, so the bet is refunded once.
        lobby.pause().stop();
        idle();
        // Leaving also deletes the room the lobby created.
        assertTrue(result(db.collection("pvpRooms").get()).isEmpty());
        assertEquals(125L, (long) user().getLong("gp"));
        assertEquals(125, prefs.getInt("geo_points", 0));
        assertTrue(lobby.get().isFinishing());

        ActivityController<PvpRoomActivity> searching = Robolectric.buildActivity(PvpRoomActivity.class).setup();
        idle();
        // Handing the listener a failed task, built with this lobby's room manager, plays out a
        // failed room search. That is a second refund, 125 + 25 = 150, and the lobby closes.
        new RoomLookupListener(PvpRoomActivity.getRoomManager(searching.get()), TAG, "tester", "none", "cosm0", 25,
                searching.get(), app, "World").onComplete(Tasks.forException(new Exception("offline")));
        idle();
        assertEquals(150L, (long) user().getLong("gp"));
        assertTrue(searching.get().isFinishing());
    }

    // An open room with the same bet is joined (the other bet's room is left alone), the
    // opponent is shown, and the server starts the round for both.
    @Test
    public void lobbyJoinsOpenRoomWithSameBet() {
        // Two open rooms that differ only in bet, so the test can show the lobby picks by bet.
        Map<String, Object> other = openRoom("#1111", "rival", 50);
        db.collection("pvpRooms").document("room50").set(other);
        db.collection("pvpRooms").document("room25").set(openRoom("#2222", "opponent", 25));
        idle();

        ActivityController<PvpRoomActivity> lobby = Robolectric.buildActivity(PvpRoomActivity.class).setup();
        idle();
        // Joining writes our tag into the open slot of the 25-GP room.
        DocumentSnapshot room = result(db.collection("pvpRooms").document("room25").get());
        assertEquals(TAG, room.getString("tagP2"));
        assertEquals("opponent", text(lobby.get(), R.id.username_p2));
        assertNull(result(db.collection("pvpRooms").document("room50").get()).getString("tagP2"));

        // With the opponent already present there is no 25 s bot wait; 6 s is enough for the
        // start.
        advance(6);
        assertEquals(PvpStreetViewActivity.class.getName(),
                shadowOf(lobby.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(result(db.collection("pvpRooms").document("room25").get()).getBoolean("isStarted"));
    }

    // The room's panorama from Storage, the 60 s countdown ticking on the screen, MAP.
    @Test
    public void roundShowsPanoramaCountsDownAndOpensMap() {
        ActivityController<PvpStreetViewActivity> street = startRound();
        VrPanoramaView panorama = street.get().findViewById(R.id.pano_view_p2);
        // The panorama view's first child is the ImageView that receives the loaded image, so a
        // non-null drawable means the image arrived.
        assertNotNull(((ImageView) panorama.getChildAt(0)).getDrawable());
        assertEquals("60", text(street.get(), R.id.time_text_2));

        advance(3);
        assertEquals("57", text(street.get(), R.id.time_text_2));
        DonutProgressView donut = street.get().findViewById(R.id.newDonutView2);
        // The donut's first entry tracks the seconds left, 60 - 3 = 57.
        assertEquals(57f, donut.getData().get(0).getAmount(), 0);

        street.get().findViewById(R.id.points_fab2).performClick();
        Intent toMap = shadowOf(street.get()).getNextStartedActivity();
        assertEquals(PvpMapsActivity.class.getName(), toMap.getComponent().getClassName());
        // The map gets the remaining 57 s, so its countdown carries on instead of restarting.
        assertEquals(57, toMap.getIntExtra("time", -1));
        assertNotNull(toMap.getParcelableExtra("target_location"));
    }

    // The countdown goes on over the map; a tap places the guess, GUESS writes it to the
    // player's slot.
    @Test
    public void mapGuessIsWrittenToTheRoom() {
        // The map opens at 60 s because openMap does not advance the clock; 2 s later it shows 58.
        PvpMapsActivity maps = openMap(startRound()).get();
        advance(2);
        assertEquals("58", text(maps, R.id.tv_pvp_map_timer));

        tapAt(maps, new LatLng(10, 20));
        // The tap moves the target marker to the tapped point.
        assertEquals(10, PvpMapsActivity.getTargetMarker(maps).getPosition().latitude, 1e-6);
        maps.findViewById(R.id.btn_pvp_guess).performClick();
        idle();
        GeoPoint guess = onlyRoom().get("locationP1", GeoPoint.class);
        assertEquals(10, guess.getLatitude(), 1e-6);
        assertEquals(20, guess.getLongitude(), 1e-6);
    }

    // From Home: PLAY in 1v1 pays the bet; a guess on the target beats the bot; the result
    // shows both, also once the screen is recreated, and the win is paid once.
    @Test
    public void matchFromHomePlayWonAgainstBotPaysOnce() {
        // Seeds a local balance matching the account's 100 GP, together with the flags Home reads
        // on start.
        prefs.edit().putInt("geo_points", 100).putBoolean("isSynced", true).putInt("last_verified_epoch", 1).commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Switches Home to the 1v1 mode before PLAY.
        home.findViewById(R.id.arrow_right).performClick();
        home.findViewById(R.id.btn_play_main).performClick();
        idle();
        // PLAY takes the bet from the account: 100 - 25 = 75.
        assertEquals(75L, (long) user().getLong("gp"));
        Intent lobby = shadowOf(home).getNextStartedActivity();
        assertEquals(PvpRoomActivity.class.getName(), lobby.getComponent().getClassName());

        // The lobby is built from the intent Home started, so it sees the extras Home put there.
        ActivityController<PvpMapsActivity> maps = openMap(startRound(lobby));
        GeoPoint target = onlyRoom().get("targetLocation", GeoPoint.class);
        // Tapping the target itself makes the guess distance zero, so the bot cannot be closer.
        tapAt(maps.get(), new LatLng(target.getLatitude(), target.getLongitude()));
        maps.get().findViewById(R.id.btn_pvp_guess).performClick();
        idle();

        assertTrue(onlyRoom().getBoolean("isFinished"));
        View result = resultView(maps.get());
        assertEquals("tester WON", text(result, R.id.tv_success));
        assertEquals("You won", text(result, R.id.tv_success_sub));
        assertEquals("  +20 ", text(result, R.id.tv_currency_change_plus));
        assertEquals("1-0", text(result, R.id.tv_score));
        // Running past the round's 60 s lets every remaining timer fire; recreate() then checks
        // the result dialog comes back with the new activity.
        advance(60);
        maps.recreate();
        idle();
        assertEquals("tester WON", text(resultView(maps.get()), R.id.tv_success));
        // Paid once: 75 + the 25 bet back + 20 won = 120 in both stores. A second payout would
        // give 165.
        assertEquals(120L, (long) user().getLong("gp"));
        assertEquals(120, prefs.getInt("geo_points", 0));
    }

    // A guess on the other side of the world loses to the bot; the loser is paid nothing.
    @Test
    public void matchLostToBotPaysNothing() {
        PvpMapsActivity maps = openMap(startRound()).get();
        GeoPoint target = onlyRoom().get("targetLocation", GeoPoint.class);
        // The antipode of the target: negated latitude and longitude shifted by 180°, the farthest
        // possible guess.
        tapAt(maps, new LatLng(-target.getLatitude(), target.getLongitude() + 180));
        maps.findViewById(R.id.btn_pvp_guess).performClick();
        idle();

        View result = resultView(maps);
        assertEquals("You lost", text(result, R.id.tv_success_sub));
        assertEquals("  +20 ", text(result, R.id.tv_currency_change_minus));
        // This lobby was built directly, so no bet was taken; the balance stays at the seeded 100
        // after the round's time has passed.
        advance(65);
        assertEquals(100L, (long) user().getLong("gp"));
    }

    // With no guess the time runs out on both screens; the bot wins and nothing is paid.
    @Test
    public void matchLostOnTimeShowsOpponentWinner() {
        ActivityController<PvpStreetViewActivity> street = startRound();
        PvpMapsActivity maps = openMap(street).get();
        // 65 s exceeds the 60 s round, so the time runs out on both the panorama and the map
        // screen.
        advance(65);

        View result = resultView(maps);
        assertEquals(onlyRoom().getString("usernameP2") + " WON", text(result, R.id.tv_success));
        assertEquals("You lost", text(result, R.id.tv_success_sub));
        // A loss on time shows the 25 bet as lost.
        assertEquals("  -25 ", text(result, R.id.tv_currency_change_plus));
        assertEquals("0-1", text(result, R.id.tv_score));
        assertEquals(100L, (long) user().getLong("gp"));
    }

    /**
     * Starts a round from a bare lobby intent, with no extras.
     */
    private ActivityController<PvpStreetViewActivity> startRound() {
        return startRound(new Intent(app, PvpRoomActivity.class));
    }

    /** Lobby → bot → server start → the panorama screen the lobby opens. */
    private ActivityController<PvpStreetViewActivity> startRound(Intent intent) {
        // The lobby is built from the given intent so extras from Home reach it.
        ActivityController<PvpRoomActivity> lobby = Robolectric.buildActivity(PvpRoomActivity.class, intent).setup();
        idle();
        // 31 s = the 25 s wait before the bot joins + 6 s until the server starts the round.
        advance(31);
        Intent round = shadowOf(lobby.get()).getNextStartedActivity();
        assertNotNull(round);
        ActivityController<PvpStreetViewActivity> street = Robolectric.buildActivity(PvpStreetViewActivity.class, round).setup();
        idle();
        return street;
    }

    /** MAP on the panorama; the panorama screen goes to the back. */
    private ActivityController<PvpMapsActivity> openMap(ActivityController<PvpStreetViewActivity> street) {
        street.get().findViewById(R.id.points_fab2).performClick();
        Intent toMap = shadowOf(street.get()).getNextStartedActivity();
        // The panorama screen is paused and stopped as it would be behind a newly started
        // activity, while its timer keeps running.
        street.pause().stop();
        ActivityController<PvpMapsActivity> maps = Robolectric.buildActivity(PvpMapsActivity.class, toMap).setup();
        idle();
        return maps;
    }

    /**
     * Builds a waiting room with player 1 filled in and no tagP2, so the lobby sees it as
     * joinable.
     */
    private static Map<String, Object> openRoom(String tag, String username, int bet) {
        Map<String, Object> room = new HashMap<>();
        room.put("map", "World");
        room.put("tagP1", tag);
        room.put("usernameP1", username);
        room.put("picP1", "none");
        room.put("cosmeticP1", "cosm0");
        room.put("isAvailable", true);
        room.put("isStarted", false);
        room.put("isFinished", false);
        room.put("roomBet", bet);
        room.put("timeLeft", -1);
        room.put("targetLocation", new GeoPoint(40.7580, -73.9855));
        return room;
    }

    private static void tapAt(PvpMapsActivity maps, LatLng point) {
        // The camera is centred on the point first, so a tap in the middle of the map view lands
        // on that point.
        PvpMapsActivity.getMap(maps).moveCamera(CameraUpdateFactory.newLatLng(point));
        View map = maps.getSupportFragmentManager().findFragmentById(R.id.pvp_map).getView();
        float x = map.getWidth() / 2f, y = map.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The UP follows 50 ms after the DOWN at the same spot, which reads as a short tap rather
        // than a drag.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static View resultView(PvpMapsActivity maps) {
        // The result is looked up by its fragment tag, which also finds it after recreation.
        DialogFragment dialog = (DialogFragment) maps.getSupportFragmentManager().findFragmentByTag("MatchResultDialog");
        assertNotNull("no result shown", dialog);
        return dialog.getDialog().getWindow().getDecorView();
    }

    private DocumentSnapshot onlyRoom() {
        List<DocumentSnapshot> rooms = result(db.collection("pvpRooms").get()).getDocuments();
        // Every caller runs with a single room in the collection; a second room fails here.
        assertEquals(1, rooms.size());
        return rooms.get(0);
    }

    private DocumentSnapshot user() {
        return result(db.collection("users").document(TAG).get());
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lets the given seconds pass, one at a time, with the host running the timer service. */
    private void advance(int seconds) {
        // Stepping one second at a time lets the timer service tick and its posted work run
        // between seconds, instead of jumping the clock once.
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            idle();
        }
    }

    private void idle() {
        // Five passes, because one pass can queue new work for the next: a service start, or a
        // Firestore callback that posts another task.
        for (int i = 0; i < 5; i++) {
            runTimerService();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private <T> T result(Task<T> task) {
        idle();
        // Task.getResult throws if the task has not completed, so the idle before it is needed.
        return task.getResult();
    }

    private void newTimerService() {
        // The service is created but not started; starts arrive later through runTimerService.
        timer = Robolectric.buildService(TimerService.class).create();
        // Registers this instance's binder so any bindService call from a screen connects to it.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, TimerService.class), timer.get().onBind(null));
    }

    /** The host starts, and after stopSelf or stopService destroys, the timer service. */
    private void runTimerService() {
        if (timer == null) return;
        Intent started;
        // Drains every queued start, so several starts between passes are all delivered in order.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            // Robolectric lists bindService intents here too; only startService ones carry a value.
            if (started.hasExtra("initialValue")) timer.get().onStartCommand(started, 0, ++startId);
        }
        // A stopService call or a stopSelf retires this instance. A fresh one is then created and
        // registered, so a later start or bind reaches a live service.
        if (shadowOf(app).getNextStoppedService() != null || shadowOf(timer.get()).isStoppedBySelf()) {
            timer.destroy();
            newTimerService();
        }
    }
}
