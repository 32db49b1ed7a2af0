/*
 * Shows the street-level panorama for one multiplayer round and runs the round's countdown.
 * onCreate reads the round state from the intent, opens the rooms document named by room_name and
 * lets setPanoramaViewByRole decide where the target comes from. A host on a new map draws a fresh
 * target and writes it to the room, an invitee without a target reads it from the room, and every
 * other case loads the panorama named by fileName. The image comes from the cache folder
 * panoramaFolder or is downloaded from Firebase Storage into that folder; a successful load starts
 * the timer, and a failed load deletes the room. The round state travels to and from
 * MultiplayerMapsActivity as intent extras.
 */
package com.velvavo.velvavo.multiplayer_activities;

import com.velvavo.velvavo.main_activity.MultiTaskSuccessListener;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;

import com.velvavo.velvavo.R;
import com.velvavo.velvavo.dialogs.ConfirmDialog;
import com.velvavo.velvavo.main_activity.MainActivity;
import com.velvavo.velvavo.utils.PanoramaZoomListener;
import com.velvavo.velvavo.utils.PlaceUtils;

import app.pvp.MapTarget;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class MultiplayerStreetViewActivity extends AppCompatActivity {

    private VrPanoramaView panoramaView;
    private ViewStub viewStub;

    private ScaleGestureDetector scaleGestureDetector;
    private List<LatLng> points_list = null;
    private static final int PAN_RAD = 500;
    private boolean isTimerOut = false;
    private boolean isNewMap;
    /**
     * Round state passed between this screen and the map screen by intent; getIntentData
     * overwrites these defaults when extras are present.
     */
    private float last_zoom = 8.0F;
    private LatLng selected_location = null;
    private LatLng target_location = null;
    private LatLng last_location = null;
    private int games_counter = 0;
    private int total_score = 0;
    /**
     * Seconds left in the round, 120 by default; initTimer resets it, and it is sent on as
     * left_time.
     */
    private int counter = 120;

    /**
     * Name of the panorama file inside cacheDir/panoramaFolder, which is also the last part of its
     * storage path.
     */
    private String fileName;
    /**
     * map_type is the map chosen in preferences. collections_map_type is the storage folder of the
     * current target, and it takes whatever map PlaceUtils.generateTargetLocation returns.
     */
    private String map_type = "World";
    private String collections_map_type = "World";
    private FirebaseFirestore db;
    private DocumentReference docRef;
    private String player_role;
    private String room_name;
    private RoundCountdownTimer gameCountdownTimer;

    /**
     * Deletes the room document; the result goes to VoidSuccessListener or
     * StreetViewLoadFailureListener.
     */
    private void closeRoom() {
        docRef.delete()
                .addOnSuccessListener(new VoidSuccessListener(this))
                .addOnFailureListener(new StreetViewLoadFailureListener(this));
    }

    /**
     * Missing extras keep their defaults: zoom 8, 0 games, score 0, 120 seconds, timer not out and
     * isNewMap false. room_name must be present, because onCreate builds the document path from
     * it.
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            target_location = (LatLng) bundle.get("target_location");
            selected_location = (LatLng) bundle.get("selected_location");
            last_location = (LatLng) bundle.get("last_location");
            last_zoom = bundle.getFloat("last_zoom", 8);
            games_counter = bundle.getInt("games_counter", 0);
            total_score = bundle.getInt("total_score", 0);

            fileName = bundle.getString("file_name", "");
            counter = bundle.getInt("left_time", 120);
            isTimerOut = bundle.getBoolean("is_timer_out");

            player_role = bundle.getString("player_role");
            room_name = bundle.getString("room_name");
            isNewMap = bundle.getBoolean("isNewMap", false);
        }
    }

    /**
     * CLEAR_TASK together with NEW_TASK removes every activity of the game from the task, leaving
     * only the main screen.
     */
    private void go_to_menu() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("show_ad", false);
        intent.putExtra("watched_ad", true);
        startActivity(intent);
        finish();
    }

    /**
     * Creates the cache folder if it is missing. An existing file with this name is reused as it
     * is; otherwise the download writes to exactly this file, so later checks find it.
     */
    private void initPanoramaView() {
        File cacheDirectory = getCacheDir();
        File directory = new File(cacheDirectory, "panoramaFolder");
        if (!directory.exists()) {
            directory.mkdirs();
        }
        File file = new File(directory, fileName);

        if (file.exists()) {
            loadPanoramaFromLocal(file);
        } else {
            loadPanoramaFromFirebase(file);
        }
    }

    /**
     * Total time is counter * 1000L milliseconds with one tick per second: 120 gives 120000 ms and
     * 120 ticks. The long literal makes the product use long arithmetic.
     */
    private void initTimer(int counter) {
        //load clock-in animation
        Animation modalAnimation = AnimationUtils.loadAnimation(this, R.anim.modal_clock_in);
        //timer
        TextView tvTimer = findViewById(R.id.timer_text);

        this.counter = counter;
        tvTimer.setText(PlaceUtils.secondsToString(counter));
        gameCountdownTimer = new RoundCountdownTimer(this, counter * 1000L, 1000L, tvTimer,
                modalAnimation);
        gameCountdownTimer.start();
    }

    private boolean isInCache(String name) {
        File cacheDirectory = new File(getCacheDir(), "panoramaFolder");
        File file = new File(cacheDirectory, name);
        return file.exists();
    }

    // Static accessors used by the activity's listener classes
    public static void onPanoramaLoadFailure(MultiplayerStreetViewActivity activity, Exception exception) {
        activity.onPanoramaLoadFailure(exception);
    }

    public static void onPanoramaFileReady(MultiplayerStreetViewActivity activity, File localFile,
                                           FileDownloadTask.TaskSnapshot taskSnapshot) {
        activity.onPanoramaFileReady(localFile, taskSnapshot);
    }

    public static int getCounter(MultiplayerStreetViewActivity activity) {
        return activity.counter;
    }

    /**
     * The bad file is removed from the cache so that initPanoramaView and isInCache do not find
     * and reuse it later; then the room is deleted.
     */
    private void onPanoramaLoadFailure(Exception exception) {
        Toast.makeText(this, "Failed to load panorama image", Toast.LENGTH_SHORT).show();
        PlaceUtils.removeFileFromCache(this, fileName);
        closeRoom();
    }

    private void onPanoramaFileReady(File localFile, FileDownloadTask.TaskSnapshot taskSnapshot) {
        loadPanoramaFromLocal(localFile);
    }

    private void loadPanoramaFromFirebase(File localFile) {
        StorageReference storage = FirebaseStorage.getInstance().getReference();
        String storagePath = collections_map_type + "/" + localFile.getName();
        FileDownloadTask downloadTask = storage.child(storagePath).getFile(localFile);
        downloadTask.addOnSuccessListener(new MultiTaskSuccessListener(1, this, localFile));
        downloadTask.addOnFailureListener(new DispatchingFailureListener(this, 0));
    }

    /**
     * Decoding finishes before the timer starts, so time runs only once the image is shown. An
     * undecodable file is turned into an exception so it takes the same onPanoramaLoadFailure
     * path, and the loading view then stays visible.
     */
    private void loadPanoramaFromLocal(File file) {
        VrPanoramaView.Options options = new VrPanoramaView.Options();
        try {
            options.inputType = VrPanoramaView.Options.TYPE_MONO;
            panoramaView.setFullscreenButtonEnabled(false);
            panoramaView.setInfoButtonEnabled(false);
            panoramaView.setStereoModeButtonEnabled(false);

            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap == null) {
                throw new IllegalStateException("Panorama image could not be decoded");
            }
            panoramaView.loadImageFromBitmap(bitmap, options);

            initTimer(counter);
            viewStub.setVisibility(View.GONE);
        } catch(Exception exception) {
            exception.printStackTrace();
            onPanoramaLoadFailure(exception);
        }
    }

    public static LatLng getTargetLocation(MultiplayerStreetViewActivity activity) {
        return activity.target_location;
    }

    public static void setCollectionsMapType(MultiplayerStreetViewActivity activity, String collections_map_type) {
        activity.collections_map_type = collections_map_type;
    }

    public static void setCounter(MultiplayerStreetViewActivity activity, int counter) {
        activity.counter = counter;
    }

    public static void setFileName(MultiplayerStreetViewActivity activity, String fileName) {
        activity.fileName = fileName;
    }

    public static void markTimerOut(MultiplayerStreetViewActivity activity) {
        activity.isTimerOut = true;
    }

    public static void setTargetLocation(MultiplayerStreetViewActivity activity, LatLng target_location) {
        activity.target_location = target_location;
    }

    /**
     * Each pass draws a target and derives its file name; the loop repeats while that file is
     * already cached, so a newly drawn target never takes a name already in the panorama folder.
     */
    public void setNewTargetLocation() {
        do {
            MapTarget mapTarget = PlaceUtils.generateTargetLocation(this, map_type);
            target_location = mapTarget.getTarget();
            collections_map_type = mapTarget.getMap();
            // The name uses 4 decimals, e.g. 48.85837 and 2.294481 give "[48.8584, 2.2945].jpg".
            // Locale.US keeps ASCII digits and a dot on any device locale.
            fileName = "[" + String.format(Locale.US, "%.4f", target_location.latitude).replace(',', '.') + ", "
                    + String.format(Locale.US, "%.4f", target_location.longitude).replace(',', '.') + "].jpg";
            Log.e("mydata", "filename: " + fileName);
        } while(isInCache(fileName));
    }

    private void setPanoramaViewByRole() {
        // Only a host (creator or owner) with no target and isNewMap set draws a target. Before
        // loading, it writes the target as a GeoPoint, the storage folder as mapJson and
        // gameFinished as false, each as a separate update.
        if (target_location == null && !player_role.equals("invitee") && isNewMap) {
            setNewTargetLocation();

            GeoPoint target = new GeoPoint(target_location.latitude, target_location.longitude);
            docRef.update("targetLocation", target);

            docRef.update("mapJson", collections_map_type);
            docRef.update("gameFinished", false);
            initPanoramaView();
        }
        else if (target_location == null && player_role.equals("invitee")) {
            docRef.get()
                .addOnSuccessListener(new TargetLocationLoadListener(this));
        }
        else {
            initPanoramaView();
        }
    }

    public static void requestCloseRoom(MultiplayerStreetViewActivity activity) {
        activity.closeRoom();
    }

    public static void returnToMenu(MultiplayerStreetViewActivity activity) {
        activity.go_to_menu();
    }

    public static void startPanoramaView(MultiplayerStreetViewActivity activity) {
        activity.initPanoramaView();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Pinches reach the zoom listener before the views see the event.
        scaleGestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * The extras use the same keys getIntentData reads, except isNewMap. CLEAR_TOP brings an
     * existing MultiplayerMapsActivity in the task to the front and closes the activities above
     * it.
     */
    public void clicked_goToMaps(View view) {
        Intent intent = new Intent(this, MultiplayerMapsActivity.class);

        intent.putExtra("target_location", target_location);
        intent.putExtra("selected_location", selected_location);
        intent.putExtra("last_location", last_location);
        intent.putExtra("last_zoom", last_zoom);
        intent.putExtra("games_counter", games_counter);

        intent.putExtra("file_name", fileName);
        intent.putExtra("total_score", total_score);
        intent.putExtra("left_time", counter);
        intent.putExtra("is_timer_out", isTimerOut);

        intent.putExtra("player_role", player_role);
        intent.putExtra("room_name", room_name);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * The dialog opens only while the activity is not finishing. Its window background is made
     * transparent so that only the dialog's own layout shows.
     */
    public void clicked_menu(View view) {
        if (!this.isFinishing()){
            Dialog dialog = new ConfirmDialog(this, docRef);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        }
    }

    /**
     * Back does not call super: it opens the map screen with the same extras as clicked_goToMaps,
     * so back never just closes the round.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MultiplayerMapsActivity.class);

        intent.putExtra("target_location", target_location);
        intent.putExtra("selected_location", selected_location);
        intent.putExtra("last_location", last_location);
        intent.putExtra("last_zoom", last_zoom);
        intent.putExtra("games_counter", games_counter);

        intent.putExtra("file_name", fileName);
        intent.putExtra("total_score", total_score);
        intent.putExtra("left_time", counter);
        intent.putExtra("is_timer_out", isTimerOut);

        intent.putExtra("player_role", player_role);
        intent.putExtra("room_name", room_name);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //setup activity
        setContentView(R.layout.activity_multiplayer_street_view);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        viewStub = findViewById(R.id.loading_animation);
        viewStub.setVisibility(View.VISIBLE);

        getIntentData();
        SharedPreferences prefs = getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        map_type = prefs.getString("game_map", "World");
        // collections_map_type starts equal to the preference map and changes only when a target
        // is drawn or set through the static setter.
        collections_map_type = map_type;

        db = FirebaseFirestore.getInstance();
        docRef = db.collection("rooms").document(room_name);

        //init panorama view
        panoramaView = findViewById(R.id.pano_elem_multi);
        setPanoramaViewByRole();
        // The detector is created after the panorama is set up and passes pinch zoom to it through
        // PanoramaZoomListener.
        scaleGestureDetector = new ScaleGestureDetector(this, new PanoramaZoomListener(panoramaView));
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from reaching an activity that is being destroyed.
        if (gameCountdownTimer != null)
            gameCountdownTimer.cancel();
        super.onDestroy();
    }
}
