/*
 * Runs the map half of a PvP round, fed by the same intent extras as the street view: a serialized
 * room, the target location and a time in seconds. onCreate rebuilds a PvpRoomManager around that
 * target, subscribes to room changes, registers the two timer receivers, (re)starts TimerService
 * and asks for the map. guess() writes the local player's pick into the shared room object before
 * sending it, and onRoomChanged merges the opponent's pick into that same object. When the room
 * reports finished, showResult decides the winner, pays at most once and opens MatchResultDialog.
 * The separate listener and receiver classes reach this state only through the static accessors at
 * the end.
 */
package com.velvavo.velvavo.pvp_activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.pvp.PvpRoomData;
import app.pvp.PvpRoomObject;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.firebase.firestore.GeoPoint;
import com.velvavo.velvavo.R;
import com.velvavo.velvavo.dialogs.MatchResultDialog;
import com.velvavo.velvavo.services.TimerService;
import com.velvavo.velvavo.utils.CurrencyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Map screen of a PvP round. The player places one guess and submits it to the room; when the
 * round is over (time out, end of round, or the finished broadcast of the street view) both
 * guesses and the target are shown in MatchResultDialog.
 */
public class PvpMapsActivity extends AppCompatActivity implements OnMapReadyCallback, RoomChangeListener {
    /**
     * Null until onMapReady runs, so nothing may touch the map before the async callback.
     */
    private GoogleMap mMap;
    /**
     * Marker of the pending guess; null means no location picked yet, and guess() refuses to
     * submit.
     */
    private Marker targetMarker;
    private PvpRoomManager roomManager;
    /**
     * Compared with the room's tagP1 to decide which of the two guess slots belongs to this
     * player.
     */
    private String playerTag;
    private TextView tvTimer;
    private ExtendedFloatingActionButton guessBtn;
    private BroadcastReceiver timerReceiver;
    private BroadcastReceiver finishedReceiver;
    /**
     * Non-null once the result has been built, which makes showResult run its body only once per
     * activity instance.
     */
    private MatchResultDialog resultDialog;
    // One round per match; the win is paid while roundCount is below roundLimit.
    private int roundCount = 0;
    private final int roundLimit = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pvp_maps);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        SharedPreferences settings = getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        // Without a stored tag the player gets "#0000", and isPlayerP1 then treats them as P1 only
        // if the room's tagP1 is that same string.
        playerTag = settings.getString("tag", "#0000");
        // A recreated screen shows the result again, but a win already paid is not paid twice.
        if (savedInstanceState != null) {
            roundCount = savedInstanceState.getInt("round_count");
        }

        // Same extras as PvpStreetViewActivity receives: the room without locations, and the target.
        PvpRoomData rom = (PvpRoomData) getIntent().getSerializableExtra("room_manager");
        // The target must be present; a missing extra gives null here and the GeoPoint
        // construction below throws.
        LatLng recTargetLoc = getIntent().getParcelableExtra("target_location");
        // Both guess slots start as null and are filled by guess() for this player and by
        // onRoomChanged for the opponent.
        roomManager = new PvpRoomManager(new PvpRoomObject(rom, new GeoPoint(recTargetLoc.latitude, recTargetLoc.longitude), null, null));
        // The guesses are taken from the room as they are written.
        roomManager.listenForRoomChanges(this);

        tvTimer = findViewById(R.id.tv_pvp_map_timer);
        guessBtn = findViewById(R.id.btn_pvp_guess);
        guessBtn.setOnClickListener(new GuessClickListener(this, guessBtn));
        MaterialButton endRoundBtn = findViewById(R.id.btn_pvp_end_round);
        endRoundBtn.setOnClickListener(new EndRoundClickListener(this));

        // Falls back to 60 seconds when the caller passed no time.
        initTimer(getIntent().getIntExtra("time", 60));

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.pvp_map);
        // onMapReady is called later on the main thread; until then mMap stays null.
        mapFragment.getMapAsync(this);
    }

    /**
     * The service keeps the countdown the street view started; a lower value only shortens it.
     */
    private void initTimer(int seconds) {
        // Shows the start value at once instead of an empty label until the first tick arrives.
        tvTimer.setText(String.valueOf(seconds));

        timerReceiver = new TimerBroadcastReceiver(this);
        finishedReceiver = new RoomFinishedReceiver(this);
        IntentFilter timerFilter = new IntentFilter();
        timerFilter.addAction(TimerService.ACTION_TIMER_TICK);
        timerFilter.addAction(TimerService.ACTION_TIMER_FINISHED);
        IntentFilter finishedFilter = new IntentFilter("isFinishedBroadcast");
        // The three-argument register with RECEIVER_NOT_EXPORTED is used from API 33 on; older
        // versions only have the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(timerReceiver, timerFilter, Context.RECEIVER_NOT_EXPORTED);
            registerReceiver(finishedReceiver, finishedFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(timerReceiver, timerFilter);
            registerReceiver(finishedReceiver, finishedFilter);
        }

        Intent serviceIntent = new Intent(this, TimerService.class);
        serviceIntent.putExtra("initialValue", seconds);
        startService(serviceIntent);
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        mMap = googleMap;
        // Zoom 1 around 0,0 shows the whole world, so the opening view gives no hint of the
        // target.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(0, 0), 1));
        mMap.setOnMapClickListener(new MapClickListener(this));
        mMap.setOnMarkerClickListener(new MarkerClickListener(this));
    }

    /**
     * Keeps the guesses of the room document, and shows the result once the room is finished.
     */
    @Override
    public void onRoomChanged(PvpRoomObject room) {
        // A snapshot without a guess leaves the stored one in place, so a pick set locally in
        // guess() is not wiped before its write comes back.
        if (room.getLocationP1() != null) {
            roomManager.getRoom().setLocationP1(room.getLocationP1());
        }
        if (room.getLocationP2() != null) {
            roomManager.getRoom().setLocationP2(room.getLocationP2());
        }
        // Boolean.TRUE.equals treats a missing finished flag as not finished instead of failing on
        // unboxing.
        if (Boolean.TRUE.equals(room.getFinished())) {
            roomManager.getRoom().setFinished(true);
            showResult();
        }
    }

    private boolean isPlayerP1() {
        return playerTag.equals(roomManager.getRoom().getTagP1());
    }

    private void guess(String label) {
        // The label is the button's text: "GUESS" submits, and after showResult relabels it
        // "RESULT" the same click reopens the dialog.
        if (!label.equals("GUESS")) {
            // After the round the button reopens the closed result.
            if (resultDialog != null && !resultDialog.isAdded()) {
                resultDialog.show(getSupportFragmentManager(), "MatchResultDialog");
            }
            return;
        }
        if (targetMarker == null) {
            Toast.makeText(this, "You haven't selected any location", Toast.LENGTH_LONG).show();
            return;
        }
        if (roomManager.getRoom().getFinished()) {
            return;
        }
        GeoPoint guess = new GeoPoint(targetMarker.getPosition().latitude, targetMarker.getPosition().longitude);
        // The local room is updated before the network write, so isWon already sees this player's
        // pick if the round ends before the write is echoed back.
        if (isPlayerP1()) {
            roomManager.getRoom().setLocationP1(guess);
        } else {
            roomManager.getRoom().setLocationP2(guess);
        }
        // Disabled so a second tap cannot resend; showResult enables it again as the result
        // button.
        guessBtn.setEnabled(false);
        roomManager.updatePlayerMarker(playerTag, guess, new MapResetListener(this));
    }

    /**
     * Ends the round now: the countdown is lowered to 0, so TIMER_FINISHED closes the round on
     * this screen and on the street view.
     */
    private void finishRound() {
        Intent serviceIntent = new Intent(this, TimerService.class);
        serviceIntent.putExtra("initialValue", 0);
        startService(serviceIntent);
    }

    /**
     * Metres from the guess to the target, or -1 without a guess.
     */
    private float distanceToTarget(GeoPoint guess) {
        if (guess == null) {
            return -1;
        }
        // distanceBetween writes the distance in metres to results[0]; the bearings it can add
        // need a longer array and are not used.
        float[] results = new float[1];
        GeoPoint target = roomManager.getRoom().getTargetLocation();
        Location.distanceBetween(target.getLatitude(), target.getLongitude(), guess.getLatitude(), guess.getLongitude(), results);
        return results[0];
    }

    /**
     * The nearer guess wins; a guess beats no guess.
     */
    private boolean isWon() {
        PvpRoomObject room = roomManager.getRoom();
        float own = distanceToTarget(isPlayerP1() ? room.getLocationP1() : room.getLocationP2());
        float opponent = distanceToTarget(isPlayerP1() ? room.getLocationP2() : room.getLocationP1());
        // Example: own 1200 and opponent -1 wins; own -1 loses whatever the opponent did; 500
        // against 500 is not a win, so a tie pays neither side.
        return own >= 0 && (opponent < 0 || own < opponent);
    }

    private void showResult() {
        if (resultDialog != null) {
            return;
        }
        PvpRoomObject room = roomManager.getRoom();
        boolean won = isWon();
        // roundCount is raised before the payment and saved in onSaveInstanceState, so with
        // roundLimit 1 only the first winning result in this screen's lifetime pays.
        if (won && roundCount < roundLimit) {
            roundCount++;
            // The payout is twice the bet minus 5, e.g. a bet of 50 credits 95.
            CurrencyUtils.incrementGP(this, room.getRoomBet() * 2 - 5, new SilentResultCallback(this));
        }

        LatLng target = new LatLng(room.getTargetLocation().getLatitude(), room.getTargetLocation().getLongitude());
        GeoPoint own = isPlayerP1() ? room.getLocationP1() : room.getLocationP2();
        GeoPoint opponent = isPlayerP1() ? room.getLocationP2() : room.getLocationP1();
        List<MarkerOptions> markers = new ArrayList<>();
        List<PolylineOptions> polylines = new ArrayList<>();
        // The target keeps the default marker hue; each guess that exists adds an azure (own) or
        // orange (opponent) marker and a line to the target, and a missing guess adds neither.
        markers.add(new MarkerOptions().position(target));
        if (own != null) {
            LatLng ownLatLng = new LatLng(own.getLatitude(), own.getLongitude());
            markers.add(new MarkerOptions().position(ownLatLng).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
            polylines.add(new PolylineOptions().add(ownLatLng, target).width(5).color(Color.parseColor("#7986CB")));
        }
        if (opponent != null) {
            LatLng opponentLatLng = new LatLng(opponent.getLatitude(), opponent.getLongitude());
            markers.add(new MarkerOptions().position(opponentLatLng).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE)));
            polylines.add(new PolylineOptions().add(opponentLatLng, target).width(5).color(Color.parseColor("#E57373")));
        }

        // Relabelling sends later clicks into the reopen branch of guess().
        guessBtn.setText("RESULT");
        guessBtn.setEnabled(true);
        // The "own" arguments come first and the opponent's second, both chosen by isPlayerP1, so
        // each player sees themselves in the same position.
        resultDialog = new MatchResultDialog(this, null, roomManager, won,
                isPlayerP1() ? room.getUsernameP1() : room.getUsernameP2(),
                isPlayerP1() ? room.getUsernameP2() : room.getUsernameP1(),
                isPlayerP1() ? room.getCosmeticP1() : room.getCosmeticP2(),
                isPlayerP1() ? room.getCosmeticP2() : room.getCosmeticP1(),
                markers, polylines, null);
        resultDialog.show(getSupportFragmentManager(), "MatchResultDialog");
    }

    @Override
    public void onBackPressed() {
        // Back returns to the panorama of this round, as the panorama's back opens this map.
        Intent intent = new Intent(this, PvpStreetViewActivity.class);
        // REORDER_TO_FRONT brings the existing panorama forward instead of creating another, and
        // since super.onBackPressed is not called this map stays alive behind it.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate to keep the once-only payout across recreation.
        outState.putInt("round_count", roundCount);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops room callbacks from reaching a destroyed activity.
        roomManager.stopListeningForRoomChanges();
        // Each receiver unregisters itself once the round is over.
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is no longer
            // registered, which is the normal case after a finished round.
            unregisterReceiver(timerReceiver);
        } catch (IllegalArgumentException ignored) {
        }
        try {
            unregisterReceiver(finishedReceiver);
        } catch (IllegalArgumentException ignored) {
        }
    }

    // Accessors used by the listener and receiver classes
    public static PvpRoomManager getRoomManager(PvpMapsActivity activity) {
        return activity.roomManager;
    }

    public static String getPlayerTag(PvpMapsActivity activity) {
        return activity.playerTag;
    }

    public static BroadcastReceiver getFinishedReceiver(PvpMapsActivity activity) {
        return activity.finishedReceiver;
    }

    public static BroadcastReceiver getTimerReceiver(PvpMapsActivity activity) {
        return activity.timerReceiver;
    }

    public static void stopTimer(PvpMapsActivity activity) {
        // Stops the service outright, unlike endRound, which keeps it running but lowers the
        // countdown to 0.
        activity.stopService(new Intent(activity, TimerService.class));
    }

    public static int getRoundCount(PvpMapsActivity activity) {
        return activity.roundCount;
    }

    public static void setRoundCount(PvpMapsActivity activity, int roundCount) {
        activity.roundCount = roundCount;
    }

    public static int getRoundLimit(PvpMapsActivity activity) {
        return activity.roundLimit;
    }

    public static boolean isWinner(PvpMapsActivity activity) {
        return activity.isWon();
    }

    public static GoogleMap getMap(PvpMapsActivity activity) {
        return activity.mMap;
    }

    public static Marker getTargetMarker(PvpMapsActivity activity) {
        return activity.targetMarker;
    }

    public static void setTargetMarker(PvpMapsActivity activity, Marker marker) {
        activity.targetMarker = marker;
    }

    public static void submitGuess(PvpMapsActivity activity, String label) {
        activity.guess(label);
    }

    public static void endRound(PvpMapsActivity activity) {
        activity.finishRound();
    }

    public static void updateTimer(PvpMapsActivity activity, int seconds) {
        // Called from the timer receiver with the seconds carried by each tick.
        activity.tvTimer.setText(String.valueOf(seconds));
    }

    public static void showMatchResult(PvpMapsActivity activity) {
        activity.showResult();
    }
}
