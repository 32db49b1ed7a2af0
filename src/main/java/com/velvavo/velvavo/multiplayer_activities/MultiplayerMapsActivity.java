/*
 * Runs the map screen for one round of a two-player location-guessing game whose shared state
 * lives in a Firestore room document. Round state arrives as intent extras from the Street View
 * screen and goes back the same way, so switching screens keeps the selection, timer and score.
 * Map taps set the selection, and the guess button scores the distance to the target and flags
 * this player's guess in the room. A snapshot listener on the room feeds `current_room`, from
 * which the other player's marker is drawn. Static accessors at the end expose private fields to
 * the listener objects that receive this activity.
 */
package com.velvavo.velvavo.multiplayer_activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.pvp.PvpGameState;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.TextDelegate;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.SetOptions;
import com.velvavo.velvavo.R;
import com.velvavo.velvavo.dialogs.ConfirmDialog;
import com.velvavo.velvavo.utils.PlaceUtils;

public class MultiplayerMapsActivity extends AppCompatActivity implements OnMapReadyCallback {

    private LatLng target_location = null; // The location you need to find
    private LatLng selected_location = null; // The location you choose in the map
    private LatLng last_location = null; // Last place we seen on the map
    /**
     * Zoom to restore along with `last_location`. `onMapReady` overwrites it with the map type's
     * start zoom, so it keeps a copy first.
     */
    private float last_zoom = 8;
    /**
     * Rounds played in this game. It rises by one per guess or timeout, and the third round turns
     * the button into FINISH.
     */
    private int games_counter = 0;
    /**
     * Screen width, height and padding in pixels, used to fit the camera around both points after
     * a guess.
     */
    private int width;
    private int height;
    private int padding;
    /**
     * Distance in meters between target and selection for the current guess.
     */
    private float distance;
    private float current_score;

    /**
     * Taken from the "game_map" preference. It picks the score bias and start camera and suffixes
     * the best-score preference key.
     */
    private String map_type = "World";
    private String room_name;
    /**
     * "invitee" selects the invitee fields of the room. Any other value is handled as the owner.
     */
    private String player_role;
    /**
     * Seconds left in the round. It is passed back as "left_time" so the clock continues on the
     * other screen.
     */
    private int counter = 120;

    private boolean isTimerOut = false;
    private boolean isGuessed = false;
    private int total_score = 0;
    /**
     * Points lost per meter of error. `onMapReady` replaces it per map type, and 0.01 remains for
     * a map type with no branch.
     */
    private double score_bias = 0.01;

    private float volume;
    private GoogleMap mMap;
    TextView tvTotalScore, tvAddedScore;
    LottieAnimationView metersAnimation, ribbonsAnimation, scoreAnimation;
    ExtendedFloatingActionButton svBtn, guessBtn;
    private FirebaseFirestore db;
    /**
     * Registration of the room snapshot listener, kept so it can be removed on NEXT, FINISH or
     * destroy.
     */
    public ListenerRegistration listener;
    private DocumentReference docRef;
    /**
     * Latest room state handed in through `setCurrentRoom`. It is null until then, and marker
     * drawing checks for that.
     */
    private PvpGameState current_room;
    private String fileName;

    private GeoPoint last_saved_location;
    private MapCountdownTimer timer;
    /**
     * Set once the final total beats the stored best for this map type.
     */
    private boolean is_best;


    /**
     * Restores round state from the extras written by the Street View screen. With no extras,
     * every field keeps its declared default.
     */
    private void getIntentData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            target_location = (LatLng) extras.get("target_location");
            selected_location = (LatLng) extras.get("selected_location");
            last_location = (LatLng) extras.get("last_location");
            last_zoom = extras.getFloat("last_zoom", 8);
            games_counter = extras.getInt("games_counter", 0);
            total_score = extras.getInt("total_score", 0);
            fileName = extras.getString("file_name", "");
            counter = extras.getInt("left_time", 120);
            isTimerOut = extras.getBoolean("is_timer_out");
            player_role = extras.getString("player_role");
            room_name = extras.getString("room_name");
        }
    }

    /**
     * Shows the start time and runs a `MapCountdownTimer` that ticks each second. For example, 120
     * seconds gives 120000 ms.
     */
    private void initTimer(int seconds) {
        Animation blink_animation = AnimationUtils.loadAnimation(this, R.anim.blink_animation);
        TextView tv = findViewById(R.id.tvTimer);
        counter = seconds;
        tv.setText(PlaceUtils.secondsToString(counter));
        timer = new MapCountdownTimer(this, counter * 1000L, 1000, tv, blink_animation);
        timer.start();
    }

    /**
     * Redraws the whole map from fields: own selection in azure, the target and connecting line
     * once guessed, and the other player's marker in violet.
     */
    private void setMarkers()
    {
        // The room listener can fire before the map is ready, so drawing waits until `mMap` is
        // set.
        if (mMap == null)
            return;

        // Clearing first keeps repeated calls from stacking duplicate markers and lines.
        mMap.clear();

        if (selected_location != null) {
            mMap.addMarker(new MarkerOptions()
                    .position(selected_location)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
        }

        if (isGuessed && target_location != null) {

            if (selected_location != null) {
                // draw a line from the selected location to the target location
                mMap.addPolyline(new PolylineOptions().add(selected_location, target_location)
                        .width(5).color(Color.RED));
            }

            //Add a marker
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(target_location);
            mMap.addMarker(markerOptions);
        }

        // Show the other player's marker
        if (player_role.equals("invitee"))
        {
            // An invitee sees the owner's marker stored in the room.
            if (current_room != null && current_room.getOwnerMarker() != null)
            {
                GeoPoint firebaseGeoPoint = current_room.getOwnerMarker();
                LatLng geoPoint = new LatLng(firebaseGeoPoint.getLatitude(), firebaseGeoPoint.getLongitude());
                mMap.addMarker(new MarkerOptions()
                        .position(geoPoint)
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_VIOLET)));
            }
        }
        else
        {
            // The owner sees the invitee's marker.
            if (current_room != null && current_room.getInviteeMarker() != null) {
                GeoPoint firebaseGeoPoint = current_room.getInviteeMarker();
                LatLng geoPoint = new LatLng(firebaseGeoPoint.getLatitude(), firebaseGeoPoint.getLongitude());
                mMap.addMarker(new MarkerOptions()
                        .position(geoPoint)
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_VIOLET)));
            }
        }
    }

    /**
     * Listens to the room document. The registration is stored in `listener` so NEXT, FINISH and
     * `onDestroy` can stop the callbacks.
     */
    private void setRoomListener()
    {
        listener = docRef.addSnapshotListener(new RoomStateEventListener(this));
    }

    /**
     * Marks the guess locally and writes only this player's flag. The write is not awaited before
     * the screen continues.
     */
    private void updateGuessStatus() {
        isGuessed = true;

        if (player_role.equals("invitee"))
            docRef.update("inviteeGuessed", true);
        else
            docRef.update("ownerGuessed", true);
    }

    @Override
    public void onBackPressed() {
        // After a guess or a timeout the round is closed here, as the disabled Street View button
        // shows: the extras carry no such state, so a new map would let the round be played again.
        if (isGuessed)
            return;
        // Carries the same extras as `clicked_goToStreetView`. The camera is only added when the
        // map is ready, so without it Street View gets no `last_location`.
        Intent myIntent = new Intent(this, MultiplayerStreetViewActivity.class);
        myIntent.putExtra("target_location", target_location);
        myIntent.putExtra("selected_location", selected_location);
        if (mMap != null) {
            myIntent.putExtra("last_location", mMap.getCameraPosition().target);
            myIntent.putExtra("last_zoom", mMap.getCameraPosition().zoom);
        }
        myIntent.putExtra("games_counter", games_counter);
        myIntent.putExtra("total_score", total_score);
        myIntent.putExtra("left_time", counter);
        myIntent.putExtra("is_timer_out", isTimerOut);
        myIntent.putExtra("player_role", player_role);
        myIntent.putExtra("room_name", room_name);
        myIntent.putExtra("file_name", fileName);
        startActivity(myIntent);
    }

    /**
     * Hands the full round state to Street View. It reads the camera from `mMap`, so it relies on
     * `onMapReady` having run.
     */
    public void clicked_goToStreetView(View view) {
        Intent myIntent = new Intent(this, MultiplayerStreetViewActivity.class);
        myIntent.putExtra("target_location", target_location);
        myIntent.putExtra("selected_location", selected_location);
        myIntent.putExtra("last_location", mMap.getCameraPosition().target);
        myIntent.putExtra("last_zoom", mMap.getCameraPosition().zoom);
        myIntent.putExtra("games_counter", games_counter);
        myIntent.putExtra("total_score", total_score);
        myIntent.putExtra("left_time", counter);
        myIntent.putExtra("is_timer_out", isTimerOut);
        myIntent.putExtra("player_role", player_role);
        myIntent.putExtra("room_name", room_name);
        myIntent.putExtra("file_name", fileName);
        startActivity(myIntent);
    }

    /**
     * One handler for every button state, told apart by whether Street View is disabled and by the
     * button text. A null view comes from `onMapReady` after a timeout and skips the first four
     * branches.
     */
    public void clicked_guess(View view){

        if (!svBtn.isEnabled() && !guessBtn.getText().equals("FINISH") && view != null)
        {
            // "NEXT" button - start a new game
            listener.remove();
            // NEXT resets the round fields on the room object and merges them into the document.
            // The next step waits for that write to succeed.
            current_room.setTargetLocation(null);
            current_room.setInviteeMarker(null);
            current_room.setOwnerMarker(null);
            current_room.setInviteeGuessed(false);
            current_room.setOwnerGuessed(false);
            docRef.set(current_room, SetOptions.merge()).addOnSuccessListener(new NextRoundStreetViewListener(this));
        }
        else if (!svBtn.isEnabled() && view != null)
        {
            // "FINISH" button - finish the game and save the result to the room
            listener.remove();
            // The coin sound releases its player when playback completes.
            MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.coins_sound);
            mediaPlayer.setVolume(volume, volume);
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.start();
            current_room.setTargetLocation(null);
            current_room.setInviteeMarker(null);
            current_room.setOwnerMarker(null);
            current_room.setInviteeGuessed(false);
            current_room.setOwnerGuessed(false);
            current_room.setInviteeConnected(false);
            current_room.setOwnerConnected(true);
            current_room.setGameFinished(true);
            current_room.setOwnerScore(total_score);
            docRef.set(current_room, SetOptions.merge()).addOnSuccessListener(new OpenFinishActivityListener(this));
        }
        else if (target_location == null && view != null)
        {
            // Without a target there is nothing to score yet.
            Toast.makeText(this, "Waiting for the other player to finish picking the location...", Toast.LENGTH_SHORT).show();
        }
        else if (selected_location != null && !isGuessed && view != null)
        {
            // "GUESS" button - if selected location exists
            games_counter++;

            // Calculate the distance between the two location using location implementation
            float[] distanceResults = new float[1];
            // `distanceBetween` writes the distance in meters into the first array slot.
            Location.distanceBetween(
                    target_location.latitude,
                    target_location.longitude,
                    selected_location.latitude,
                    selected_location.longitude,
                    distanceResults);
            distance = distanceResults[0]; // Distance in meters
            // For example, on World the bias is 0.009, so a 500000 m error costs 4500 points and
            // scores 5500. Errors above about 1111111 m would go negative and are clamped to 0.
            current_score = 10000 - (float)(distance * score_bias);
            if (current_score < 0)
                current_score = 0;

            // The compound assignment casts back to int, so 5500.7 points add 5500 to the total.
            total_score += current_score;

            // If this is the last game
            if (games_counter >= 3) {
                // The third round ends the game. The button is disabled here, and the NEXT and
                // FINISH branches only run on a later click.
                guessBtn.setBackgroundColor(Color.parseColor("#FFC107"));
                guessBtn.setIconResource(R.drawable.ic_baseline_sports_score_24);
                guessBtn.setText("FINISH");
                guessBtn.setEnabled(false);

                // Check if this is the highest score in shared preferences
                SharedPreferences sharedPreferences = getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
                // The best score is kept per device and map under "bestScoreKey" + map name with a
                // default of 0, so on a fresh install any positive final total becomes the best.
                int bestScoreKey = sharedPreferences.getInt("bestScoreKey" + map_type, 0);
                // Only a strictly higher total replaces the stored best, so an equal score leaves
                // it and `is_best` untouched.
                if (total_score > bestScoreKey) {
                    // Save the new best score to shared preferences
                    is_best = true;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("bestScoreKey" + map_type, total_score);
                    editor.apply();
                }
            }
            else {
                guessBtn.setBackgroundColor(Color.parseColor("#8BC34A"));
                guessBtn.setIconResource(R.drawable.ic_baseline_play_arrow_24);
                // After the first round this reads "NEXT 1/3".
                guessBtn.setText("NEXT " + games_counter + "/3");
                guessBtn.setEnabled(false);
            }
            // A disabled Street View button is the state the NEXT and FINISH branches test for.
            svBtn.setEnabled(false); // disable the street view button

            updateGuessStatus();

            // draw a line from the selected location to the target location
            mMap.addPolyline(new PolylineOptions().add(selected_location, target_location)
                            .width(5).color(Color.RED));
            //Add a marker
            MarkerOptions markerOptions = new MarkerOptions();
            // Marks the target without a custom icon so it stands apart from the azure selection.
            markerOptions.position(target_location);
            mMap.addMarker(markerOptions);

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(target_location);
            builder.include(selected_location);
            LatLngBounds bounds = builder.build();
            // Fits both points in the top part of the screen. For example, with height 2000 the
            // area is 1400 px high, and the padding is 15% of the width.
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height - (int)(height * 0.3), padding);
            mMap.animateCamera(cu);

            // Load animations
            String dynamicMetersString;
            // For example, 1534 m shows "1.53 km.", while 742 m shows "742 meters" and also shows
            // the ribbons.
            if (distance >= 1000){
                float distanceKM = distance / 1000;
                dynamicMetersString = String.format("%.2f", distanceKM).concat(" km.");
            }
            else {
                dynamicMetersString = String.format("%.0f", distance).concat(" meters");
                ribbonsAnimation.setVisibility(View.VISIBLE);
            }

            TextDelegate lottieMetersTextDelegate = new TextDelegate(metersAnimation);
            // Replaces the text "YOUR TEXT HERE" inside the Lottie animation with the distance.
            lottieMetersTextDelegate.setText("YOUR TEXT HERE", dynamicMetersString);

            TextDelegate lottieScoreTextDelegate = new TextDelegate(scoreAnimation);
            // Pad the score with spaces to a width of 6 characters
            String fixedLengthString = String.format("%0" + (6 - String.format("%.0f", current_score).length()) + "d", 0);
            lottieScoreTextDelegate.setText("SALE OFF", fixedLengthString.replace("0", " ")
                    + String.format("%.0f", current_score));
            // Clears the animation's "50%" text.
            lottieScoreTextDelegate.setText("50%", "");

            metersAnimation.setTextDelegate(lottieMetersTextDelegate);
            metersAnimation.setVisibility(View.VISIBLE);

            scoreAnimation.setTextDelegate(lottieScoreTextDelegate);
            ScoreAnimationListener listenerScore = new ScoreAnimationListener(this);
            scoreAnimation.addAnimatorListener(listenerScore);
            scoreAnimation.setVisibility(View.VISIBLE);

            // Shows the points truncated to int, for example " + 5500".
            tvAddedScore.setText(" + " + (int)current_score);
        }
        else if (isTimerOut && !isGuessed){
            // Time is over and the user didn't submit location
            games_counter++;

            // If this is the last game
            if (games_counter >= 3) {
                // A timeout ends the round like a guess but adds no points, so `total_score` stays
                // as it was.
                guessBtn.setBackgroundColor(Color.parseColor("#FFC107"));
                guessBtn.setIconResource(R.drawable.ic_baseline_sports_score_24);
                guessBtn.setText("FINISH");
                guessBtn.setEnabled(false);

                // Check if this is the highest score in shared preferences
                SharedPreferences sharedPreferences = getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
                // The same best-score rule applies, so a game ended by timeout can still set a
                // record from earlier rounds.
                int bestScoreKey = sharedPreferences.getInt("bestScoreKey" + map_type, 0);
                if (total_score > bestScoreKey) {
                    // Save the new best score to shared preferences
                    is_best = true;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("bestScoreKey" + map_type, total_score);
                    editor.apply();
                }
            }
            else {
                guessBtn.setBackgroundColor(Color.parseColor("#8BC34A"));
                guessBtn.setIconResource(R.drawable.ic_baseline_play_arrow_24);
                guessBtn.setText("NEXT " + games_counter + "/3");
                guessBtn.setEnabled(false);
            }


            svBtn.setEnabled(false); // disable the street view button

            // Flags the guess in the room even though nothing was picked, so the other player's
            // side sees this round as done.
            updateGuessStatus();
        }
        else if (!isGuessed) {
            // Reached only while no guess has been made and no earlier branch applied. After a
            // guess, later clicks here do nothing.
            Toast.makeText(this, "You haven't selected any location", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the quit dialog with the room reference. The `isFinishing` check avoids opening a
     * dialog on a closing activity.
     */
    public void clicked_menu(View view){
        if (!isFinishing()) {
            final Dialog openQuitDialog = new ConfirmDialog(this, docRef);
            // A transparent window background lets the dialog layout's own shape show.
            openQuitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            openQuitDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiplayer_maps);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        width = getResources().getDisplayMetrics().widthPixels;
        height = getResources().getDisplayMetrics().heightPixels;
        // For example, a 1080 px wide screen gives 162 px.
        padding = (int) (width * 0.15); // to add padding of 15%
        // Extras must be read before `room_name` is used to build the room reference.
        getIntentData();

        // Load all the views with the data we have
        metersAnimation = findViewById(R.id.animation_view_meters);
        metersAnimation.setVisibility(View.GONE);

        ribbonsAnimation = findViewById(R.id.animation_view_ribbons);
        ribbonsAnimation.setVisibility(View.GONE);

        scoreAnimation = findViewById(R.id.animation_view_score);
        scoreAnimation.setVisibility(View.GONE);

        // Prepare the guess button
        guessBtn = findViewById(R.id.btnNext);
        // The guess button gets its click handler in code.
        guessBtn.setOnClickListener(new GuessClickListener(this));

        // Prepare the StreetView button
        svBtn = findViewById(R.id.btnStreetView);

        // Prepare the score text view
        tvTotalScore = findViewById(R.id.tvTotalScore);
        tvTotalScore.setText(Integer.toString(total_score));

        tvAddedScore = findViewById(R.id.tvAddedScore);
        tvAddedScore.setText("");

        SharedPreferences sharedPreferences = getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        map_type = sharedPreferences.getString("game_map", "World");
        // The stored volume is scaled by 0.01, so the default 5 becomes 0.05 and a stored 80
        // becomes 0.8.
        volume = sharedPreferences.getFloat("master_volume", 5);
        volume = volume * 0.01f;

        db = FirebaseFirestore.getInstance();
        // Each room is the document named `room_name` in the "rooms" collection.
        docRef = db.collection("rooms").document(room_name);
        // The listener starts before the map exists, which is why `setMarkers` returns early on a
        // null map.
        setRoomListener();

        // Create actual map and call onMapReady when ready
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // `onMapReady` runs once the map is available.
        mapFragment.getMapAsync(this);
    }

    @Override
    protected void onDestroy() {
        // A screen that is gone must not close the round when its clock runs out.
        if (timer != null)
            timer.cancel();
        if (listener != null)
            listener.remove();
        super.onDestroy();
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        mMap = googleMap;

        // The map type sets the score bias and the start camera; a saved camera from Street View
        // then takes precedence over that start camera (see below).
        float saved_zoom = last_zoom;
        if (map_type.equals("Israel") || map_type.equals("Israel (Hard)"))
        {
            // The camera centers on the midpoint of these corners at the chosen zoom.
            LatLngBounds israelBounds = new LatLngBounds(
                    new LatLng(29.410899, 34.090576), // Southwest corner
                    new LatLng(33.312167, 35.804443)  // Northeast corner
            );
            last_zoom = 8;
            score_bias = 0.08;
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(israelBounds.getCenter(), last_zoom));
        }
        else if (map_type.equals("United States")) {
            LatLngBounds israelBounds = new LatLngBounds(
                    new LatLng(26.887, -124.625), // Southwest corner
                    new LatLng(48.632531, -70.568)  // Northeast corner
            );
            last_zoom = 3.5f;
            score_bias = 0.03;
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(israelBounds.getCenter(), last_zoom));
        }
        else if (map_type.equals("United Kingdom")) {
            LatLngBounds israelBounds = new LatLngBounds(
                    new LatLng(50.030, -6.870), // Southwest corner
                    new LatLng(57.564, 1.650)  // Northeast corner
            );
            last_zoom = 5.5f;
            score_bias = 0.06;
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(israelBounds.getCenter(), last_zoom));
        }
        else if (map_type.equals("Russia")) {
            LatLngBounds israelBounds = new LatLngBounds(
                    new LatLng(43.389082, 30.800167), // Southwest corner
                    new LatLng(71.773941, 166.943687)  // Northeast corner
            );
            last_zoom = 2.5f;
            score_bias = 0.03;
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(israelBounds.getCenter(), last_zoom));
        }
        else if (map_type.equals("Brazil")) {
            LatLngBounds israelBounds = new LatLngBounds(
                    new LatLng(-26.27715, -69.80646), // Southwest corner
                    new LatLng(1.58215, -40.62661)  // Northeast corner
            );
            last_zoom = 4;
            score_bias = 0.01;
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(israelBounds.getCenter(), last_zoom));
        }
        else if (map_type.equals("India")) {
            LatLngBounds israelBounds = new LatLngBounds(
                    new LatLng(7.120, 68.167), // Southwest corner
                    new LatLng(29.080, 89.640)  // Northeast corner
            );
            last_zoom = 5;
            score_bias = 0.04;
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(israelBounds.getCenter(), last_zoom));
        }
        else if (map_type.equals("Spain")) {
            LatLngBounds israelBounds = new LatLngBounds(
                    new LatLng(36.5621, -9.2948), // Southwest corner
                    new LatLng(43.842, 3.53714)  // Northeast corner
            );
            last_zoom = 5.5f;
            score_bias = 0.03;
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(israelBounds.getCenter(), last_zoom));
        }
        else if (map_type.equals("Argentina")) {
            LatLngBounds israelBounds = new LatLngBounds(
                    new LatLng(-54.37390, -76.08981), // Southwest corner
                    new LatLng(-21.99357, -52.44723)  // Northeast corner
            );
            last_zoom = 4;
            score_bias = 0.03;
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(israelBounds.getCenter(), last_zoom));
        }
        else if (map_type.equals("Europe")) {
            LatLngBounds israelBounds = new LatLngBounds(
                    new LatLng(36.03088, -7.20737), // Southwest corner
                    new LatLng(61.39228, 35.60287)  // Northeast corner
            );
            last_zoom = 3.5f;
            score_bias = 0.015;
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(israelBounds.getCenter(), last_zoom));
        }
        else if (map_type.equals("World")) {
            // The World map starts at latitude and longitude 0 at zoom 1.
            last_zoom = 1;
            score_bias = 0.009;
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(0, 0), last_zoom));
        }
        // Coming back from Street View restores the own marker and the camera saved in the extras.
        if (last_location != null) {
            if (selected_location != null) {
                mMap.addMarker(new MarkerOptions()
                        .position(selected_location)
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
            }
            // Move camera to the last position
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(last_location, saved_zoom));
        }

        // If the clock already ran out, the round is closed as a timeout right away. Otherwise the
        // timer resumes from the remaining seconds.
        if (isTimerOut)
            clicked_guess(null);
        else
            initTimer(counter);
        // Map input handlers are attached last, after camera, markers and timer are set up.
        mMap.setOnMarkerClickListener(new NoOpMarkerClickListener(this));
        mMap.setOnMapClickListener(new MapClickListener(this));
    }

    /**
     * These static accessors take the activity itself so outside objects can read and write its
     * private round state.
     */
    public static void setLastSavedLocation(MultiplayerMapsActivity context, GeoPoint location)
    {
        context.last_saved_location = location;
    }

    /**
     * Lets an outside object keep `counter` current, which is the value passed on as "left_time".
     */
    public static void setCounter(MultiplayerMapsActivity context, int value)
    {
        context.counter = value;
    }

    public static void setSelectedLocation(MultiplayerMapsActivity context, LatLng selected_location)
    {
        context.selected_location = selected_location;
    }

    /**
     * Stores the room snapshot that `setMarkers` draws the other player's marker from.
     */
    public static void setCurrentRoom(MultiplayerMapsActivity context, PvpGameState currentRoom)
    {
        context.current_room = currentRoom;
    }

    public static int getCounter(MultiplayerMapsActivity context)
    {
        return context.counter;
    }

    public static String getPlayerRole(MultiplayerMapsActivity context)
    {
        return context.player_role;
    }

    public static int getTotalScore(MultiplayerMapsActivity context)
    {
        return context.total_score;
    }

    public static int getGamesCounter(MultiplayerMapsActivity context)
    {
        return context.games_counter;
    }

    public static String getRoomName(MultiplayerMapsActivity context)
    {
        return context.room_name;
    }

    public static GeoPoint getLastSavedLocation(MultiplayerMapsActivity context)
    {
        return context.last_saved_location;
    }

    /**
     * Redraws all markers from the current fields through `setMarkers`.
     */
    public static void refreshMarkers(MultiplayerMapsActivity context)
    {
        context.setMarkers();
    }

    /**
     * Only raises the flag. It does not close the round, which happens through `clicked_guess`.
     */
    public static void markTimerOut(MultiplayerMapsActivity context)
    {
        context.isTimerOut = true;
    }

    public static LatLng getSelectedLocation(MultiplayerMapsActivity context)
    {
        return context.selected_location;
    }

    public static PvpGameState getCurrentRoom(MultiplayerMapsActivity context)
    {
        return context.current_room;
    }

    /**
     * Exposes the room document reference built in `onCreate`.
     */
    public static DocumentReference getDocRef(MultiplayerMapsActivity context)
    {
        return context.docRef;
    }
}
