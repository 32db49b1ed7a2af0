/*
 * Plays friend matches end to end: two users who list each other as friends are written to
 * Firestore, and the local player is ME in the preferences. The test plays the other player by
 * writing straight to the rooms/<owner tag> document. The room screen, three rounds of
 * MultiplayerStreetViewActivity and MultiplayerMapsActivity, and MultiplayerFinishActivity are
 * started one by one from the intent each screen recorded. Each step checks both the extras handed
 * on and the room fields written: target, markers, guessed flags, scores and connection flags.
 * Invitation pushes go over HTTP to a loopback ServerSocket named in FcmClient.sendUrl, where a
 * daemon thread queues each request for the tests to parse.
 */
package com.velvavo.velvavo.multiplayer_activities;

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
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.GeoPoint;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.velvavo.velvavo.R;
import com.velvavo.velvavo.dialogs.LeaveRoomDialog;
import com.velvavo.velvavo.main_activity.MainActivity;
import com.velvavo.velvavo.services.FcmClient;
import com.velvavo.velvavo.services.MyFirebaseMessagingService;

import app.pvp.PvpGameState;
import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Games with a friend as the app joins them: the friend row and invitation row of the Friends tab,
 * the room, the invitation push, three rounds of panorama and map, and the finish screen. The
 * friend is a second user writing to the same Firestore stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendGameTest {
    /**
     * ME is the local player's tag and FRIEND is the other player's. Each user document lists the
     * other as its only friend, so the Friends tab shows one friend row and, once a room invites
     * ME, one invitation row.
     */
    private static final String ME = "#1111";
    private static final String FRIEND = "#2222";
    /**
     * Targets the friend publishes, in order. The invitee test expects round n to use PLACES[n -
     * 1].
     */
    private static final LatLng[] PLACES = {new LatLng(40.7580, -73.9855), new LatLng(35.6595, 139.7005),
            new LatLng(-33.8568, 151.2153)};

    private Context context;
    private SharedPreferences prefs;
    private ServerSocket pushServer;
    /**
     * Holds each received push request, head and body. It is filled by the server thread, so tests
     * poll it with a timeout.
     */
    private final BlockingQueue<String> pushes = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        // The local player plays the World map. The GP costs asserted later are read from the user
        // document, which starts at 100.
        prefs.edit().putString("tag", ME).putString("username", "alice").putInt("geo_points", 100)
                .putString("game_map", "World").commit();
        user(ME, "alice", FRIEND);
        user(FRIEND, "bob", ME);
        // Every media source reports a 100 ms duration and no preparation delay, so sounds the
        // screens play can prepare and finish without real files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // The push service, on this machine: it keeps each request's head and body.
        pushServer = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        // FcmClient posts pushes to this URL; the tests check the request line's /fcm/send path.
        FcmClient.sendUrl = "http://127.0.0.1:" + pushServer.getLocalPort() + "/fcm/send";
        Thread thread = new Thread(this::servePushes);
        // Daemon, so a thread still blocked in accept() cannot keep the JVM running.
        thread.setDaemon(true);
        thread.start();
    }

    @After
    public void tearDown() throws Exception {
        // Closing the socket makes the blocked accept() throw, which ends servePushes.
        pushServer.close();
    }

    // Creator: the friend row opens the room, which holds both players and pushes the invitation;
    // once the friend is in, PLAY costs 25 GP and starts the first round.
    @Test
    public void friendRowOpensRoomInvitesFriendAndStartsFor25Gp() throws Exception {
        // The room document is keyed by the creator's tag and names ME as owner and FRIEND as
        // invitee.
        MultiplayerRoomActivity room = start(MultiplayerRoomActivity.class, next(playFromFriendRow()));

        PvpGameState state = doc(room(ME)).toObject(PvpGameState.class);
        assertEquals(ME, state.getOwnerTag());
        assertEquals(FRIEND, state.getInviteeTag());
        assertEquals("bob", state.getInviteeUsername());
        assertEquals("alice", text(room, R.id.profile_username1));
        assertEquals("bob", text(room, R.id.profile_username2));
        assertEquals("connected", text(room, R.id.room_connection1_text));
        assertEquals("not connected", text(room, R.id.room_connection2_text));
        // PLAY stays disabled while the invitee is not connected.
        assertFalse(room.findViewById(R.id.room_play_button).isEnabled());

        // The push comes from another thread. poll waits up to ten seconds and returns null if
        // nothing arrives.
        String push = pushes.poll(10, TimeUnit.SECONDS);
        assertNotNull(push);
        assertTrue(push.startsWith("POST /fcm/send "));
        assertTrue(push.toLowerCase().contains("authorization: key=velvavo-fcm-server-key"));
        // The JSON body follows the blank line that ends the headers, four characters after the
        // first CRLF CRLF.
        JSONObject message = new JSONObject(push.substring(push.indexOf("\r\n\r\n") + 4));
        // The push targets the friend's topic, which is the tag without "#".
        assertEquals("/topics/2222", message.getString("to"));
        assertEquals("alice waiting for you to join him in epic Geo-Battle.",
                message.getJSONObject("notification").getString("body"));

        // Acting as the friend: marking the invitee connected updates slot 2 and enables PLAY.
        room(ME).update("inviteeConnected", true);
        idle();
        assertEquals("connected", text(room, R.id.room_connection2_text));
        assertTrue(room.findViewById(R.id.room_play_button).isEnabled());
        room.findViewById(R.id.room_play_button).performClick();
        idle();
        // Starting costs 25 GP, taken from the user document: 100 - 25 = 75.
        assertEquals(75L, (long) doc(user(ME)).getLong("gp"));
        Intent round = next(room);
        assertEquals(MultiplayerStreetViewActivity.class.getName(), round.getComponent().getClassName());
        assertEquals("creator", round.getStringExtra("player_role"));
        assertEquals(ME, round.getStringExtra("room_name"));
        assertTrue(round.getBooleanExtra("isNewMap", false));
    }

    // Push: on the friend's phone the invitation becomes a notification on channel MY_ID_1 that
    // opens the menu.
    @Test
    public void invitationPushBecomesNotificationOpeningMenu() throws Exception {
        start(MultiplayerRoomActivity.class, next(playFromFriendRow()));
        String push = pushes.poll(10, TimeUnit.SECONDS);
        JSONObject sent = new JSONObject(push.substring(push.indexOf("\r\n\r\n") + 4)).getJSONObject("notification");

        // The delivery carries the sent title and body under the gcm.n.* notification keys, from
        // the friend's topic.
        Intent delivery = new Intent(context, MyFirebaseMessagingService.class)
                .putExtra("from", "/topics/2222")
                .putExtra("gcm.n.title", sent.getString("title"))
                .putExtra("gcm.n.body", sent.getString("body"));
        // Creating the service and sending one start command processes that one message.
        Robolectric.buildService(MyFirebaseMessagingService.class, delivery).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification posted with id 0.
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals("MY_ID_1", shown.getChannelId());
        assertEquals("You had been challenged!", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("alice waiting for you to join him in epic Geo-Battle.",
                shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The tap target is read from the PendingIntent's saved intent, and it opens MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    // Invitee: the invitation row joins the friend's room; only the room's creator picks the map
    // and starts; the creator's start takes the invitee into the round. A closed room offers
    // leaving; a lobby left with Back no longer follows the room.
    @Test
    public void invitationRowJoinsFriendsRoomFollowsStartAndLeavesClosedRoom() throws Exception {
        // The friend's room names ME as invitee, so the Friends tab lists exactly one invitation.
        friendCreatesRoom();
        MultiplayerRoomActivity room = start(MultiplayerRoomActivity.class, next(joinFromInvitationRow()));

        // Joining marks the invitee connected in the room document.
        assertTrue(doc(room(FRIEND)).getBoolean("inviteeConnected"));
        // Slot 1 shows the room owner, so from the invitee's side the friend comes first.
        assertEquals("bob", text(room, R.id.profile_username1));
        assertEquals("alice", text(room, R.id.profile_username2));
        assertFalse(room.findViewById(R.id.room_play_button).isEnabled());
        // The invitee's map carousel does not change the map; a click only shows a toast.
        room.findViewById(R.id.map_list_carousel_invitee).performClick();
        assertEquals("Only room creator can change location", ShadowToast.getTextOfLatestToast());

        // A target written by the friend is what moves the invitee's lobby into the round.
        friendStartsRound(room(FRIEND), PLACES[0]);
        Intent round = next(room);
        assertEquals(MultiplayerStreetViewActivity.class.getName(), round.getComponent().getClassName());
        assertEquals("invitee", round.getStringExtra("player_role"));
        assertEquals(FRIEND, round.getStringExtra("room_name"));
        // The lobby finishes once it hands over to the round.
        assertTrue(room.isFinishing());

        friendCreatesRoom();
        MultiplayerRoomActivity again = start(MultiplayerRoomActivity.class, next(joinFromInvitationRow()));
        // Deleting the room document makes the open lobby offer LeaveRoomDialog, whose button
        // returns to MainActivity.
        room(FRIEND).delete();
        idle();
        Dialog leave = ShadowDialog.getLatestDialog();
        assertTrue(leave instanceof LeaveRoomDialog);
        leave.findViewById(R.id.btn_leave_room).performClick();
        assertEquals(MainActivity.class.getName(), next(again).getComponent().getClassName());

        // Back leaves the room for good: the friend's next start takes no closed screen along.
        friendCreatesRoom();
        // Built with a controller so the test can drive the lobby through pause, stop and destroy
        // after Back.
        ActivityController<MultiplayerRoomActivity> left =
                Robolectric.buildActivity(MultiplayerRoomActivity.class, next(joinFromInvitationRow())).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        friendStartsRound(room(FRIEND), PLACES[1]);
        // A null intent here shows that the destroyed lobby did not follow the friend's new start.
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    // For the creator: three rounds from the room's start to the finish screen. The creator
    // publishes each target, both markers show, NEXT opens once both guessed, FINISH writes the
    // creator's total as ownerScore and keeps the best score per map.
    @Test
    public void creatorPlaysThreeRoundsToFinish() throws Exception {
        MultiplayerRoomActivity room = start(MultiplayerRoomActivity.class, next(playFromFriendRow()));
        room(ME).update("inviteeConnected", true);
        idle();
        room.findViewById(R.id.room_play_button).performClick();
        idle();
        Intent toRound = next(room);
        // total sums the creator's round scores. It must equal the finish screen's total_score,
        // ownerScore, and the stored World best score.
        int total = 0;
        List<LatLng> targets = new ArrayList<>();
        for (int round = 1; round <= 3; round++) {
            // Each round starts from the intent the previous screen recorded: the room for round
            // 1, the map screen after that.
            MultiplayerStreetViewActivity street = start(MultiplayerStreetViewActivity.class, toRound);
            DocumentSnapshot state = doc(room(ME));
            // The creator's Street View picks the target and publishes it as targetLocation.
            GeoPoint published = state.get("targetLocation", GeoPoint.class);
            LatLng target = new LatLng(published.getLatitude(), published.getLongitude());
            // No place comes twice in one game: the panoramas played are in the cache.
            assertFalse(targets.contains(target));
            targets.add(target);
            assertPanoramaShown(street);
            // click returns the intent recorded when the MAP button is pressed.
            MultiplayerMapsActivity map = start(MultiplayerMapsActivity.class, click(street, "MAP"));

            // The guess is half a degree north of the target. The stored ownerMarker is compared
            // within 0.001 degrees because the tap passes through pixel coordinates.
            tap(map, new LatLng(target.latitude + 0.5, target.longitude));
            GeoPoint marker = doc(room(ME)).get("ownerMarker", GeoPoint.class);
            assertEquals(target.latitude + 0.5, marker.getLatitude(), 1e-3);
            map.findViewById(R.id.btnNext).performClick();
            idle();
            // The expected score uses GameTestSupport.score with the World map's bias of 0.009.
            int score = score(target, new LatLng(marker.getLatitude(), marker.getLongitude()), 0.009);
            total += score;
            assertEquals(" + " + score, text(map, R.id.tvAddedScore));
            // The label counts finished rounds: NEXT 1/3 after round 1, NEXT 2/3 after round 2,
            // FINISH after round 3. The button stays disabled until the other player has also
            // guessed.
            assertEquals(round < 3 ? "NEXT " + round + "/3" : "FINISH", text(map, R.id.btnNext));
            assertFalse(map.findViewById(R.id.btnNext).isEnabled());
            assertTrue(doc(room(ME)).getBoolean("ownerGuessed"));

            // Acting as the invitee: its marker goes one degree east of the target, and its
            // guessed flag is set.
            room(ME).update("inviteeMarker", new GeoPoint(target.latitude, target.longitude + 1), "inviteeGuessed", true);
            idle();
            // Three pins, drawn azure, red, then violet. pins() rounds hues to the nearest 30
            // degrees, so small colour differences still match.
            assertEquals(Arrays.asList(BitmapDescriptorFactory.HUE_AZURE, BitmapDescriptorFactory.HUE_RED,
                    BitmapDescriptorFactory.HUE_VIOLET), pins(map));
            assertTrue(map.findViewById(R.id.btnNext).isEnabled());
            map.findViewById(R.id.btnNext).performClick();
            idle();
            toRound = next(map);
            assertTrue(map.isFinishing());
            if (round < 3) {
                // Between rounds the creator clears targetLocation before the next Street View
                // picks a new one.
                assertNull(doc(room(ME)).get("targetLocation"));
                // games_counter carries the number of rounds played so far.
                assertEquals(round, toRound.getIntExtra("games_counter", -1));
                assertTrue(toRound.getBooleanExtra("isNewMap", false));
            }
        }
        assertEquals(MultiplayerFinishActivity.class.getName(), toRound.getComponent().getClassName());
        assertEquals(total, toRound.getIntExtra("total_score", -1));
        DocumentSnapshot state = doc(room(ME));
        assertEquals(total, (long) state.getLong("ownerScore"));
        assertTrue(state.getBoolean("gameFinished"));
        assertEquals(total, prefs.getInt("bestScoreKeyWorld", -1));

        MultiplayerFinishActivity finish = start(MultiplayerFinishActivity.class, toRound);
        // Acting as the invitee: its score and connection arrive through the room document and
        // fill slot 2.
        room(ME).update("inviteeScore", 1234, "inviteeConnected", true);
        idle();
        assertEquals(String.valueOf(total), text(finish, R.id.score_p1));
        assertEquals("1234", text(finish, R.id.score_p2));
    }

    // For the invitee: the friend publishes the targets and presses NEXT and FINISH; the invitee
    // follows each round, reads the target from the room, and on the finish writes inviteeScore.
    @Test
    public void inviteePlaysThreeRoundsToFinish() throws Exception {
        friendCreatesRoom();
        DocumentReference room = room(FRIEND);
        MultiplayerRoomActivity lobby = start(MultiplayerRoomActivity.class, next(joinFromInvitationRow()));
        friendStartsRound(room, PLACES[0]);
        Intent toRound = next(lobby);
        int total = 0;
        for (int round = 1; round <= 3; round++) {
            // The invitee never picks a target; it plays whatever the friend published for this
            // round.
            LatLng target = PLACES[round - 1];
            MultiplayerStreetViewActivity street = start(MultiplayerStreetViewActivity.class, toRound);
            assertPanoramaShown(street);
            Intent toMap = click(street, "MAP");
            // The map intent carries the target read from the room.
            assertEquals(target, toMap.getParcelableExtra("target_location"));
            MultiplayerMapsActivity map = start(MultiplayerMapsActivity.class, toMap);

            // The friend's marker is placed before the invitee's guess. The invitee then sees two
            // pins, azure and violet.
            room.update("ownerMarker", new GeoPoint(target.latitude, target.longitude - 30));
            idle();
            tap(map, new LatLng(target.latitude - 0.5, target.longitude));
            GeoPoint marker = doc(room).get("inviteeMarker", GeoPoint.class);
            assertEquals(target.latitude - 0.5, marker.getLatitude(), 1e-3);
            assertEquals(Arrays.asList(BitmapDescriptorFactory.HUE_AZURE, BitmapDescriptorFactory.HUE_VIOLET), pins(map));
            map.findViewById(R.id.btnNext).performClick();
            idle();
            total += score(target, new LatLng(marker.getLatitude(), marker.getLongitude()), 0.009);
            assertTrue(doc(room).getBoolean("inviteeGuessed"));

            // Acting as the friend: ownerGuessed is set, yet the invitee's button stays disabled,
            // because the creator's next write moves the round on.
            room.update("ownerGuessed", true);
            idle();
            assertFalse(map.findViewById(R.id.btnNext).isEnabled());
            if (round < 3) {
                // The friend resets the round by clearing the target and both guessed flags in one
                // whole-document write. Publishing the next target then sends the invitee's map
                // screen on to the next Street View.
                PvpGameState state = doc(room).toObject(PvpGameState.class);
                state.setTargetLocation(null);
                state.setOwnerGuessed(false);
                state.setInviteeGuessed(false);
                room.set(state);
                friendStartsRound(room, PLACES[round]);
            } else {
                // On the last round the friend ends the game with ownerScore 500, disconnects and
                // clears the target.
                room.update("gameFinished", true, "ownerScore", 500, "inviteeConnected", false, "targetLocation", null);
            }
            idle();
            toRound = next(map);
            assertTrue(map.isFinishing());
            if (round < 3) {
                assertEquals(round, toRound.getIntExtra("games_counter", -1));
                // total_score accumulates the invitee's own round scores.
                assertEquals(total, toRound.getIntExtra("total_score", -1));
            }
        }
        assertEquals(MultiplayerFinishActivity.class.getName(), toRound.getComponent().getClassName());
        assertEquals("invitee", toRound.getStringExtra("player_role"));
        // The invitee writes its summed score as inviteeScore when the game finishes.
        assertEquals(total, (long) doc(room).getLong("inviteeScore"));

        MultiplayerFinishActivity finish = start(MultiplayerFinishActivity.class, toRound);
        // Opening the finish screen marks the invitee connected again.
        assertTrue(doc(room).getBoolean("inviteeConnected"));
        assertEquals("bob", text(finish, R.id.player1_name));
        assertEquals("500", text(finish, R.id.score_p1));
        assertEquals(String.valueOf(total), text(finish, R.id.score_p2));
        assertEquals("connected", text(finish, R.id.tvConnectedP1));
        assertEquals("connected", text(finish, R.id.tvConnectedP2));
        // The amber border marks the higher score, here the invitee's total against the friend's
        // 500.
        assertEquals(Color.parseColor("#FFC107"), ((CircleImageView) finish.findViewById(R.id.player2_pfp)).getBorderColor());
    }

    // The finish screen marks the winner once both are back, and the creator's rematch costs
    // 25 GP; the menu button closes the room.
    @Test
    public void finishShowsWinnerRematchesFor25GpAndMenuClosesRoom() throws Exception {
        // A finished room owned by ME with ownerScore 9000; the finish screen is opened directly
        // with the same total.
        PvpGameState state = new PvpGameState(ME, "alice", "1111", "cosm0", FRIEND, "bob", "2222", "cosm0", true, false);
        state.setGameFinished(true);
        state.setOwnerScore(9000);
        room(ME).set(state);
        idle();
        Intent intent = new Intent(context, MultiplayerFinishActivity.class).putExtra("player_role", "creator")
                .putExtra("room_name", ME).putExtra("total_score", 9000);
        MultiplayerFinishActivity finish = start(MultiplayerFinishActivity.class, intent);
        // Play stays disabled until the invitee's score and connection arrive.
        assertFalse(finish.findViewById(R.id.btnPlay).isEnabled());

        room(ME).update("inviteeScore", 7000, "inviteeConnected", true);
        idle();
        assertEquals("7000", text(finish, R.id.score_p2));
        // 9000 beats 7000, so only slot 1 gets the amber border.
        assertEquals(Color.parseColor("#FFC107"), ((CircleImageView) finish.findViewById(R.id.player1_pfp)).getBorderColor());
        assertFalse(Color.parseColor("#FFC107") == ((CircleImageView) finish.findViewById(R.id.player2_pfp)).getBorderColor());
        assertTrue(finish.findViewById(R.id.btnPlay).isEnabled());
        finish.findViewById(R.id.btnPlay).performClick();
        idle();
        // A rematch also costs 25 GP: 100 - 25 = 75.
        assertEquals(75L, (long) doc(user(ME)).getLong("gp"));
        Intent rematch = next(finish);
        assertEquals(MultiplayerStreetViewActivity.class.getName(), rematch.getComponent().getClassName());
        assertTrue(rematch.getBooleanExtra("isNewMap", false));

        // A second finish screen on the same room. Its close button deletes the room document and
        // returns to MainActivity.
        MultiplayerFinishActivity other = start(MultiplayerFinishActivity.class, intent);
        other.findViewById(R.id.btn_close).performClick();
        idle();
        assertFalse(doc(room(ME)).exists());
        assertEquals(MainActivity.class.getName(), next(other).getComponent().getClassName());
    }

    // A timed-out last round leaves FINISH off for the invitee, as a guessed one does: only the
    // room's creator ends the game and writes ownerScore.
    @Test
    public void timedOutLastRoundLeavesFinishToCreator() {
        friendCreatesRoom();
        friendStartsRound(room(FRIEND), PLACES[0]);
        // Round index 2 is the last round, so the label reads FINISH. One unit of time is left on
        // the clock.
        MultiplayerMapsActivity map = start(MultiplayerMapsActivity.class, mapIntent("invitee", FRIEND, 2, 1));
        // Two seconds pass, the clock runs out, and the timeout records inviteeGuessed just as a
        // guess would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idle();
        assertEquals("FINISH", text(map, R.id.btnNext));
        assertTrue(doc(room(FRIEND)).getBoolean("inviteeGuessed"));

        room(FRIEND).update("ownerGuessed", true);
        idle();
        assertFalse(map.findViewById(R.id.btnNext).isEnabled());
    }

    // A map screen replaced by a new one no longer closes the round when its clock runs out.
    @Test
    public void replacedMapScreenTimerDoesNotCloseRound() {
        friendCreatesRoom();
        friendStartsRound(room(FRIEND), PLACES[0]);
        // Five units on the clock. The screen is destroyed before they pass, and then ten seconds
        // run.
        ActivityController<MultiplayerMapsActivity> old =
                Robolectric.buildActivity(MultiplayerMapsActivity.class, mapIntent("invitee", FRIEND, 0, 5)).setup();
        idle();
        old.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        idle();
        assertFalse(doc(room(FRIEND)).getBoolean("inviteeGuessed"));
    }

    // Back from Street View keeps the map's score bias (World: 0.009, not the default 0.01); after
    // the guess, Back no longer leaves the map.
    @Test
    public void scoreBiasKeptOnReturnFromStreetView() {
        friendCreatesRoom();
        friendStartsRound(room(FRIEND), PLACES[0]);
        // The map reopens with its camera two degrees north of the target at zoom 6, as when
        // returning from Street View. A tap at the camera centre guesses that point.
        LatLng camera = new LatLng(PLACES[0].latitude + 2, PLACES[0].longitude);
        MultiplayerMapsActivity map = start(MultiplayerMapsActivity.class,
                mapIntent("invitee", FRIEND, 0, 120).putExtra("last_location", camera).putExtra("last_zoom", 6f));
        tap(map, camera);
        map.findViewById(R.id.btnNext).performClick();
        GeoPoint marker = doc(room(FRIEND)).get("inviteeMarker", GeoPoint.class);
        // The added score must use the World bias of 0.009, not the default 0.01.
        assertEquals(" + " + score(PLACES[0], new LatLng(marker.getLatitude(), marker.getLongitude()), 0.009),
                text(map, R.id.tvAddedScore));

        // The guessed round stays closed: Back opens no Street View to play it again.
        map.onBackPressed();
        assertNull(shadowOf(map).getNextStartedActivity());
    }

    /**
     * Builds the intent a map screen receives: role, room, the first target, rounds already played
     * and left_time, which the timeout tests count in seconds.
     */
    private Intent mapIntent(String role, String roomName, int gamesCounter, int leftTime) {
        return new Intent(context, MultiplayerMapsActivity.class).putExtra("player_role", role)
                .putExtra("room_name", roomName).putExtra("target_location", PLACES[0])
                .putExtra("games_counter", gamesCounter).putExtra("left_time", leftTime);
    }

    /** The app, opened on its Friends tab; the tab's rows come from users and rooms in Firestore. */
    private Activity friendsTab() {
        // Marks the saved account as set up before launch, the same state HomeTest seeds.
        prefs.edit().putBoolean("isSynced", true).putInt("last_verified_epoch", 1).commit();
        MainActivity main = start(MainActivity.class, new Intent(context, MainActivity.class));
        ((ViewGroup) main.findViewById(R.id.bottomNavigation)).getChildAt(2).performClick();
        idle();
        return main;
    }

    private Activity playFromFriendRow() {
        Activity tab = friendsTab();
        // The friend row's play button first shows a cost warning of 25. Accepting it opens the
        // room.
        row(tab, R.id.rv_friends).findViewById(R.id.btnPlay).performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals("COST: 25 ", ((TextView) warning.findViewById(R.id.text_view_warning)).getText().toString());
        warning.findViewById(R.id.btnAcceptWarning).performClick();
        idle();
        return tab;
    }

    private Activity joinFromInvitationRow() {
        Activity tab = friendsTab();
        // The invitation row joins directly, with no warning dialog.
        row(tab, R.id.rv_invitations).findViewById(R.id.btnPlay).performClick();
        return tab;
    }

    private static View row(Activity tab, int list) {
        RecyclerView rv = tab.findViewById(list);
        // A RecyclerView creates its row views only when laid out, so the list is measured and
        // laid out at 1000x2000 pixels before its single row is read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        assertEquals(1, rv.getChildCount());
        return rv.getChildAt(0);
    }

    private void friendCreatesRoom() {
        // The friend's room, keyed by FRIEND, with ME as invitee.
        room(FRIEND).set(new PvpGameState(FRIEND, "bob", "2222", "cosm0", ME, "alice", "1111", "cosm0", true, false));
        idle();
    }

    /** What the friend's round screen writes when it picks a target. */
    private static void friendStartsRound(DocumentReference room, LatLng target) {
        // Sets the target and the World map, and clears gameFinished left over from an earlier
        // game.
        room.update("targetLocation", new GeoPoint(target.latitude, target.longitude), "mapJson", "World",
                "gameFinished", false);
        idle();
    }

    private static void assertPanoramaShown(MultiplayerStreetViewActivity street) {
        VrPanoramaView panorama = street.findViewById(R.id.pano_elem_multi);
        // The panorama widget's first child is the image view, which must hold a drawable.
        assertNotNull(((ImageView) panorama.getChildAt(0)).getDrawable());
        // After one second, the two-minute round clock reads 01:59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("01:59", text(street, R.id.timer_text));
    }

    /** Taps the map stand-in where the given place is, from its camera (Web Mercator). */
    private static void tap(MultiplayerMapsActivity activity, LatLng place) {
        SupportMapFragment fragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map);
        GoogleMap[] map = new GoogleMap[1];
        // getMapAsync's callback runs only after an idle; the one-element array carries the map
        // out of the lambda.
        fragment.getMapAsync(m -> map[0] = m);
        idle();
        CameraPosition camera = map[0].getCameraPosition();
        View view = fragment.getView();
        // The world's width in pixels at this zoom is 256 dp times 2^zoom. At zoom 6 and density 1
        // that is 16384.
        double scale = 256 * view.getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom);
        // Longitude maps linearly: one degree east of the camera lands 16384 / 360 ≈ 45.5 px right
        // of centre at zoom 6 and density 1.
        float x = (float) (view.getWidth() / 2.0 + ((place.longitude - camera.target.longitude) / 360.0) * scale);
        // Screen y grows southwards, like mercator(), so a place north of the camera gets a
        // smaller y.
        float y = (float) (view.getHeight() / 2.0 + (mercator(place.latitude) - mercator(camera.target.latitude)) * scale);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart form a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static double mercator(double lat) {
        double sin = Math.sin(Math.toRadians(lat));
        // Normalised Mercator y: 0.5 at the equator, falling towards 0 in the north and rising
        // towards 1 in the south.
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /** The hues of the pins the map draws, in drawing order. */
    private static List<Float> pins(MultiplayerMapsActivity activity) {
        List<Float> hues = new ArrayList<>();
        // Only drawCircle calls are recorded, so each pin the map draws as a circle adds one hue
        // and nothing is painted.
        Canvas recorder = new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                float[] hsv = new float[3];
                Color.colorToHSV(paint.getColor(), hsv);
                // Rounding to the nearest 30 degrees turns a hue of 212 into round(7.07) × 30 =
                // 210.
                hues.add(Math.round(hsv[0] / 30f) * 30f);
            }
        };
        activity.getSupportFragmentManager().findFragmentById(R.id.map).getView().draw(recorder);
        return hues;
    }

    private void servePushes() {
        // One request per connection; try-with-resources closes each socket after replying.
        while (!pushServer.isClosed()) {
            try (Socket socket = pushServer.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                StringBuilder request = new StringBuilder();
                int length = 0;
                // Header lines are read up to the blank line. Content-Length is matched
                // case-insensitively, and 15 is the length of "content-length:".
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    request.append(line).append("\r\n");
                    if (line.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(line.substring(15).trim());
                }
                char[] body = new char[length];
                // read may return fewer characters than asked, so it loops until the whole body is
                // in.
                for (int read = 0; read < length; ) read += in.read(body, read, length - read);
                // Queued as headers, a blank line, then the body: the form the tests split on CRLF
                // CRLF.
                pushes.add(request.append("\r\n").append(body).toString());
                OutputStream out = socket.getOutputStream();
                // A fixed 200 reply whose body is the two-character empty JSON object.
                out.write("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: 2\r\n\r\n{}"
                        .getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (Exception e) {
                // Any failure ends the thread, including accept() throwing once tearDown closes
                // the socket.
                return;
            }
        }
    }

    /**
     * Consumes the next recorded intent and fails the test if the activity started nothing.
     */
    private static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static DocumentReference room(String name) {
        return FirebaseFirestore.getInstance().collection("rooms").document(name);
    }

    private static DocumentReference user(String tag) {
        return FirebaseFirestore.getInstance().collection("users").document(tag);
    }

    /**
     * Writes a user with 100 GP, the cosm0 cosmetic and the given tag as its only friend, then
     * idles so the write settles.
     */
    private static void user(String tag, String username, String friend) {
        Map<String, Object> user = new HashMap<>();
        user.put("tag", tag);
        user.put("username", username);
        user.put("gp", 100);
        user.put("friends", Arrays.asList(friend));
        user.put("cosmetic", "cosm0");
        user(tag).set(user);
        idle();
    }

    /**
     * Idles before getResult so the read has completed, as LaunchTest.doc does.
     */
    private static DocumentSnapshot doc(DocumentReference reference) {
        Task<DocumentSnapshot> task = reference.get();
        idle();
        return task.getResult();
    }
}
