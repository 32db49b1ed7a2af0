/*
 * Runs the map screen of a three-round single-player guessing game: the player taps the map to
 * pick a spot, then either goes back to Street View or submits the guess. Round state (target,
 * selection, camera, counters, score, GP) comes in as intent extras in onCreate and goes back out
 * under the same keys whenever control passes to StreetViewActivity, so the two screens hand the
 * game back and forth. onMapReady sets the map and the per-map score_bias. clicked_guess scores a
 * round and draws the result, and on the third round it also saves records and GP.
 */
package com.velvavo.velvavo.singleplayer_activities;

import android.app.Dialog;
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

import androidx.fragment.app.FragmentActivity;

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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.velvavo.velvavo.R;
import com.velvavo.velvavo.dialogs.ConfirmDialog;
import com.velvavo.velvavo.dialogs.ResultDialog;
import com.velvavo.velvavo.utils.CurrencyUtils;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback
{
    /**
     * Lottie views stay hidden until a guess. The meters and score views then show the distance
     * and points, and the ribbons view shows only for a guess under 1 km.
     */
    LottieAnimationView metersAnimation;
    LottieAnimationView ribbonsAnimation;
    LottieAnimationView scoreAnimation;

    private GoogleMap mMap;

    /**
     * The target comes from the intent. The selection is null until the player picks a point, and
     * the Guess branch of clicked_guess refuses to score while it is null.
     */
    private LatLng selected_location = null;
    private LatLng target_location = null;
    /**
     * Camera position and zoom saved when leaving for Street View. A non-null last_location is
     * what onMapReady takes as a return from Street View.
     */
    private LatLng last_location = null;
    private float last_zoom = 8.0f;
    /**
     * Number of rounds already guessed, carried between activities. It reaches 3 on the last
     * guess, which switches the button to FINISH.
     */
    private int games_counter = 0;
    /**
     * Passed through unchanged in each intent back to Street View; no code here reads them.
     */
    private int moves = 0;
    private int available_moves = 0;
    private int total_score = 0;
    private String fileName;
    private String collections_map_type;
    /**
     * Distance is in meters. current_score is the last round's points, from 0 to 10000.
     */
    private float distance, current_score;
    private int total_gp;
    /**
     * Meters-to-points factor. onMapReady replaces this default with a value for each map before
     * any guess can be scored.
     */
    private double score_bias = 0.01;
    /**
     * Playback volume from 0 to 1, derived in onCreate from the stored master volume.
     */
    private float volume;

    private TextView tvRecGP;

    ExtendedFloatingActionButton guessBtn, svBtn;

    private String map_type = "World";
    /**
     * Set only on the last round when the total ties or beats the stored best for this map.
     * ResultDialog then receives it.
     */
    private boolean is_best;

    private MaterialCardView bottomBar;
    TextView tvTotalScore, tvAddedScore;

    /**
     * Screen size in pixels, used to size the camera fit that shows both points after a guess.
     */
    private int width, height, padding;
    /**
     * Becomes true on a scored guess. After that, onBackPressed asks for confirmation instead of
     * returning to Street View.
     */
    private boolean isGuessed = false;

    /**
     * Reads the round state sent by StreetViewActivity. It runs in onCreate, before the map is
     * ready, so onMapReady can restore the camera and marker. A missing key leaves a LatLng null
     * and each number at its default.
     */
    private void extract_intent_data()
    {
        Bundle bundle = getIntent().getExtras();

        if (null != bundle)
        {
            target_location = (LatLng) bundle.get("target_location");
            selected_location = (LatLng) bundle.get("selected_location");
            last_location = (LatLng) bundle.get("last_location");
            last_zoom = bundle.getFloat("last_zoom",8.0f);
            games_counter = bundle.getInt("games_counter",0);
            total_score = bundle.getInt("total_score",0);
            moves = bundle.getInt("moves",0);
            available_moves = bundle.getInt("available_moves", 0);
            fileName = bundle.getString("file_name","");
            collections_map_type = bundle.getString("collections_map_type");
            total_gp = bundle.getInt("total_gp",0);
        }
    }

    /**
     * Static accessors take the activity instance, so objects built with this activity, such as
     * the listeners below, can reach its private state.
     */
    public static MaterialCardView getBottomBar(MapsActivity instance) { return instance.bottomBar; }

    public static GoogleMap getGoogleMap(MapsActivity instance)
    {
        return instance.mMap;
    }

    public static String getMapType(MapsActivity instance)
    {
        return instance.map_type;
    }

    /**
     * Both animations last one second. The slide-in listener gets the slide-out animation to run
     * next, and the slide-out listener gets this activity. The bar starts INVISIBLE in onCreate.
     */
    private void launchBottomBar() {
        Animation slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
        slideInAnimation.setDuration(1000);

        Animation slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);
        slideOutAnimation.setDuration(1000);

        slideInAnimation.setAnimationListener(new SlideInEndListener(this, slideOutAnimation));
        slideOutAnimation.setAnimationListener(new HideAnimationListener(this));

        bottomBar.setAnimation(slideInAnimation);
    }

    public static LatLng getSelectedLocation(MapsActivity instance)
    {
        return instance.selected_location;
    }

    public static int getTotalScore(MapsActivity instance)
    {
        return instance.total_score;
    }

    public static void setSelectedLocation(MapsActivity instance, LatLng selected_location)
    {
        instance.selected_location = selected_location;
    }

    /**
     * Passes the whole round state plus the current camera target and zoom. On return, onMapReady
     * can then restore the view and the selection marker. This activity is not finished here.
     */
    public void clicked_goToStreetView(View view)
    {
        Intent intent = new Intent(MapsActivity.this, StreetViewActivity.class);
        intent.putExtra("target_location", target_location);
        intent.putExtra("selected_location", selected_location);
        intent.putExtra("last_location", mMap.getCameraPosition().target);
        intent.putExtra("last_zoom", mMap.getCameraPosition().zoom);
        intent.putExtra("games_counter", games_counter);
        intent.putExtra("total_score", total_score);
        intent.putExtra("moves", moves);
        intent.putExtra("available_moves", available_moves);
        intent.putExtra("file_name", fileName);
        intent.putExtra("collections_map_type", collections_map_type);
        intent.putExtra("total_gp", total_gp);

        startActivity(intent);
    }

    /**
     * Which branch runs depends on UI state set by earlier presses. Once a guess is scored the
     * Street View button is disabled, and on the third guess the button text becomes FINISH.
     */
    public void clicked_guess(View view)
    {
        // Only the counters and totals go forward. The target and selection are left out, so the
        // next round does not carry this round's points.
        if(!svBtn.isEnabled() && !guessBtn.getText().equals("FINISH")) // round is over: continue with the next location
        {
            Intent intent = new Intent(MapsActivity.this, StreetViewActivity.class);

            intent.putExtra("games_counter", games_counter);
            intent.putExtra("total_score", total_score);
            intent.putExtra("total_gp", total_gp);

            startActivity(intent);
            finish();
        }
        else if(!svBtn.isEnabled()) // all rounds are over: show the result
        {
            // Each press creates a new player. The completion listener releases it once the sound
            // ends.
            MediaPlayer mp = MediaPlayer.create(MapsActivity.this, R.raw.con);
            mp.setVolume(volume, volume);
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
            {
                @Override
                public void onCompletion(MediaPlayer player)
                {
                    player.release();
                }
            });
            mp.start();

            // This check keeps a dialog from being shown for a window that is already closing.
            if (!isFinishing())
            {
                Dialog dialog = new ResultDialog(this, total_score, is_best, total_gp);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        }
        else
        {
            if(selected_location != null)    // game is still on so clicked Guess button
            {
                isGuessed = true;
                ++games_counter;

                float[] distance_vector = new float[1];
                Location.distanceBetween(target_location.latitude, target_location.longitude, selected_location.latitude, selected_location.longitude, distance_vector);

                distance = distance_vector[0]; // distance in meters
                // Points fall in a straight line with distance. With score_bias 0.01, a guess 250
                // km off gives 10000 − 250000 × 0.01 = 7500. With World's 0.009, 2000 km off gives
                // a negative value, which is clamped to 0 below.
                current_score = 10000 - (float)(distance * score_bias);

                if (current_score < 0)
                    current_score = 0;

                // Compound assignment to an int truncates the float sum. For example, 12000 +
                // 7500.6 stores 19500.
                total_score += current_score;

                int received_gp;
                // One GP for each full 500 points: 7500 points gives 15 GP, and 499 gives 0.
                if(current_score != 0)
                    received_gp = (int)(current_score/500);
                else
                    received_gp = 0;

                tvRecGP.setText(" + " + Integer.toString(received_gp) + " GP");
                total_gp += received_gp;

                launchBottomBar();

                // games_counter has already been incremented. After the first guess the button
                // reads "NEXT 1/3", and the third guess falls into the finishing branch.
                if(games_counter < 3)
                {
                    guessBtn.setBackgroundColor(Color.parseColor("#8BC34A"));
                    guessBtn.setIconResource(R.drawable.ic_baseline_arrow_forward_24);
                    guessBtn.setText("NEXT" + " " + games_counter + "/3");
                }
                else
                {
                    // total_gp holds the GP from all three rounds carried through the intents, so
                    // the credit is made once, at the end.
                    CurrencyUtils.incrementGP(this, total_gp, new NoOpResultCallback(this));

                    guessBtn.setBackgroundColor(Color.parseColor("#FFC107"));
                    guessBtn.setIconResource(R.drawable.ic_baseline_location_history_24);
                    guessBtn.setText("FINISH");

                    SharedPreferences preferences = getSharedPreferences("myPrefsKey", MODE_PRIVATE);
                    int max_score_today = preferences.getInt("max_score_today", 0);

                    // The daily record is replaced only when strictly beaten. task_status_2 is set
                    // when that new total is at least 15000.
                    if(max_score_today < total_score)
                    {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putInt("max_score_today", total_score);

                        if(15000 <= total_score)
                            editor.putBoolean("task_status_2",true);

                        editor.apply();
                    }

                    // Best scores are stored per map, under a key such as "bestScoreKeyWorld". The
                    // >= means a tie also counts as best.
                    int best_score = preferences.getInt("bestScoreKey" + map_type, 0);

                    if(total_score >= best_score)
                    {
                        is_best = true;

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putInt("bestScoreKey" + map_type, total_score);
                        editor.apply();

                        FirebaseFirestore db = FirebaseFirestore.getInstance();

                        // The Firestore document id is the player's stored tag. The success
                        // listener gets the database and this activity, so it can write the new
                        // best.
                        DocumentReference docRef = db.collection("users").document(preferences.getString("tag","#0000"));
                        docRef.get().addOnSuccessListener(new BestScoreUpdater(this, db));
                    }
                }

                // Disabling Street View marks the round as guessed for the next press of the main
                // button.
                svBtn.setEnabled(false);

                mMap.addPolyline(new PolylineOptions().add(selected_location, target_location).width(5).color(Color.RED));
                mMap.addMarker(new MarkerOptions().position(target_location));

                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(target_location);
                builder.include(selected_location);

                LatLngBounds bounds = builder.build();
                // The fit area leaves out the bottom 30% of the screen, where the bottom bar
                // slides in. For example, a 2000 px tall screen fits the two points into 1400 px,
                // with padding of 15% of the width.
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height - (int)(height * 0.30),padding);

                mMap.animateCamera(cu);

                String stringDistance;

                // For example, 1234.5 m shows as "1.23 km." and 850.4 m shows as "850 meters".
                // Only guesses under 1 km show the ribbons.
                if(distance >= 1000.0f)
                {
                    String tempDist = String.format("%.2f", distance / 1000);
                    stringDistance = tempDist + " km.";
                }

                else
                {
                    String tempDist = String.format("%.0f", distance);
                    stringDistance = tempDist + " " + "meters";

                    ribbonsAnimation.setVisibility(View.VISIBLE);
                }

                TextDelegate meterDelegate = new TextDelegate(metersAnimation);
                // TextDelegate swaps the animation's built-in placeholder text for the distance
                // string.
                meterDelegate.setText("YOUR TEXT HERE", stringDistance);

                // The score always has at most 5 characters (10000), so at least one space is
                // added. A score of 7500 is 4 characters, so the format becomes "%02d", which
                // gives "00", then "  ", and the result is "  7500".
                int score_length = String.format("%.0f", current_score).length();
                int num_of_spaces = 6 - score_length;

                // left-pad the score with spaces to a width of 6 characters
                final String actualString = " ";
                String format = "%0" + num_of_spaces + "d";
                String repetitions = String.format(format, 0).replace("0", actualString);

                String tempString = String.format("%.0f", current_score);
                String finalString = repetitions + tempString;

                TextDelegate scoreDTextDelegate = new TextDelegate(scoreAnimation);
                // The score replaces one text layer's placeholder, and the second placeholder is
                // blanked.
                scoreDTextDelegate.setText("SALE OFF", finalString);
                scoreDTextDelegate.setText("50%", "");

                metersAnimation.setTextDelegate(meterDelegate);
                metersAnimation.setVisibility(View.VISIBLE);
                scoreAnimation.setTextDelegate(scoreDTextDelegate);
                scoreAnimation.addAnimatorListener(new ScoreAnimatorListener(this));
                scoreAnimation.setVisibility(View.VISIBLE);

                // This label truncates while the animation rounds. A score of 7500.6 shows "+
                // 7500" here but "7501" in the animation.
                tvAddedScore.setText(" + " + (int)current_score);
            }
            else
                Toast.makeText(this, "You haven't selected any location", Toast.LENGTH_LONG).show();
        }
    }

    public void clicked_menu(View view)
    {
        if (!isFinishing())
        {
            Dialog dialog = new ConfirmDialog(this);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        }
    }

    /**
     * super is never called, so Back does not close this screen. Before a guess it returns to
     * Street View with the full state, and after a guess it asks for confirmation.
     */
    @Override
    public void onBackPressed()
    {
        if(!isGuessed)
        {
            Intent intent = new Intent(this, StreetViewActivity.class);
            intent.putExtra("target_location", target_location);
            intent.putExtra("selected_location", selected_location);
            // The map may not be ready yet. In that case no camera is saved, and onMapReady will
            // not restore one on return.
            if (mMap != null) {
                intent.putExtra("last_location", mMap.getCameraPosition().target);
                intent.putExtra("last_zoom", mMap.getCameraPosition().zoom);
            }
            intent.putExtra("games_counter", games_counter);
            intent.putExtra("total_score", total_score);
            intent.putExtra("moves", moves);
            intent.putExtra("available_moves", available_moves);
            intent.putExtra("file_name", fileName);
            intent.putExtra("collections_map_type", collections_map_type);
            intent.putExtra("total_gp", total_gp);

            startActivity(intent);
        }
        else
        {
            if (!isFinishing())
            {
                Dialog dialog = new ConfirmDialog(this);

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // For example, a 1080 px wide screen gets 162 px of padding.
        width = getResources().getDisplayMetrics().widthPixels;
        height = getResources().getDisplayMetrics().heightPixels;
        padding = (int) (width * 0.15); // offset from edges of the map 15% of screen
        extract_intent_data();
        SharedPreferences preferences = getSharedPreferences("myPrefsKey", MODE_PRIVATE);
        map_type = preferences.getString("game_map","World");
        // The stored volume is a 0–100 scale, so 80 becomes 0.8. A missing value gives 0.05.
        volume = preferences.getFloat("master_volume", 5) * 0.01f;

        metersAnimation = findViewById(R.id.meters_animation);
        metersAnimation.setVisibility(View.GONE);

        ribbonsAnimation = findViewById(R.id.ribbons_animation);
        ribbonsAnimation.setVisibility(View.GONE);

        scoreAnimation = findViewById(R.id.score_animation);
        scoreAnimation.setVisibility(View.GONE);

        guessBtn = findViewById(R.id.guess_btn);
        svBtn = findViewById(R.id.street_view_btn);

        tvTotalScore = findViewById(R.id.total_score_value);
        tvTotalScore.setText(Integer.toString(total_score));

        tvAddedScore = findViewById(R.id.received_score_value);
        tvAddedScore.setText("");

        bottomBar = findViewById(R.id.bottom_menu_bar);
        bottomBar.setVisibility(View.INVISIBLE);

        tvRecGP = findViewById(R.id.received_gp_value);
        tvRecGP.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.gp, 0);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map loads asynchronously, and onMapReady fills mMap later. Until then, any code that
        // dereferences mMap would fail.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // The zoom to restore when the user comes back from Street View. The map branches below
        // overwrite last_zoom with the map's start zoom.
        final float restored_zoom = last_zoom;
        // Each branch centers the camera on its region's bounds at a set zoom and sets score_bias.
        // A higher bias means points run out sooner: with Israel's 0.08 they reach zero at 125 km,
        // and with World's 0.009 at about 1111 km.
        if(map_type.equals("Israel") || map_type.equals("Israel (Hard)"))
        {
            LatLngBounds israelBounds = new LatLngBounds(new LatLng(29.410899, 34.090576), new LatLng(33.312167, 35.804443));
            score_bias = 0.08;
            last_zoom = 8.0f;
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(israelBounds.getCenter(), last_zoom));
        }
        else if(map_type.equals("United States"))
        {
            LatLngBounds USAbounds = new LatLngBounds(new LatLng(26.887, -124.625), new LatLng(48.632531, -70.568));
            last_zoom = 3.5f;
            score_bias = 0.01;

            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(USAbounds.getCenter(), last_zoom));
        }
        else if(map_type.equals("United Kingdom"))
        {
            LatLngBounds UKbounds = new LatLngBounds(new LatLng(50.030000, -6.870000), new LatLng(57.564000, 1.650000));
            last_zoom = 5.5f;
            score_bias = 0.03;

            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(UKbounds.getCenter(), last_zoom));
        }
        else if(map_type.equals("Russia"))
        {
            LatLngBounds russiaBounds = new LatLngBounds(new LatLng(43.389082, 30.800167), new LatLng(71.773941, 166.943687));
            last_zoom = 2.5f;
            score_bias = 0.007;

            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(russiaBounds.getCenter(), last_zoom));
        }
        else if(map_type.equals("Brazil"))
        {
            LatLngBounds brazilBounds = new LatLngBounds(new LatLng(-26.277150, -69.806460), new LatLng(1.582150,-40.626610));
            last_zoom = 4f;
            score_bias = 0.01;

            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(brazilBounds.getCenter(), last_zoom));
        }
        else if(map_type.equals("India"))
        {
            LatLngBounds indiaBounds = new LatLngBounds(new LatLng(7.120000, 68.167000), new LatLng(29.080000, 89.640000));
            last_zoom = 4f;
            score_bias = 0.01;

            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(indiaBounds.getCenter(), last_zoom));
        }
        else if(map_type.equals("Spain"))
        {
            LatLngBounds spainBounds = new LatLngBounds(new LatLng(36.562100, -9.294800), new LatLng(43.842000,3.537140));
            last_zoom = 5.5f;
            score_bias = 0.04;

            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(spainBounds.getCenter(), last_zoom));
        }
        else if(map_type.equals("Argentina"))
        {
            LatLngBounds argentinaBounds = new LatLngBounds(new LatLng(-54.373900, -76.089810), new LatLng(-21.993570,-52.447230));
            last_zoom = 4f;
            score_bias = 0.03;

            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(argentinaBounds.getCenter(), last_zoom));
        }
        else if(map_type.equals("Europe"))
        {
            LatLngBounds europeBounds = new LatLngBounds(new LatLng(36.030880, -7.207370), new LatLng(61.392280,35.602870));
            last_zoom = 3.5f;
            score_bias = 0.015;

            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(europeBounds.getCenter(), last_zoom));
        }
        else if(map_type.equals("World"))
        {
            last_zoom = 1f;
            score_bias = 0.009;

            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(0, 0), last_zoom));
        }
        else // any other map
        {
            last_zoom = 1f;
            score_bias = 0.005;

            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(0, 0), last_zoom));
        }

        // A non-null last_location means the user came back from Street View. The map's
        // score_bias is set above either way; the camera goes back where it was. Markers do not
        // survive the activity switch, so the earlier selection is drawn again.
        if(last_location != null)
        {
            if(selected_location != null)
            {
                mMap.addMarker(new MarkerOptions().position(selected_location)
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
            }
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(last_location, restored_zoom));
        }

        // The listeners get this activity, through which the static accessors above reach the
        // selection, map and bottom bar.
        mMap.setOnMarkerClickListener(new MarkerClickListener(this));
        mMap.setOnMapClickListener(new MapClickListener(this));
    }
}
