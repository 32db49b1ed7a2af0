package com.velvavo.velvavo.pvp_activities;

import com.velvavo.velvavo.main_activity.MultiTaskSuccessListener;
import com.velvavo.velvavo.multiplayer_activities.DispatchingFailureListener;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.futured.donut.DonutProgressView;
import app.futured.donut.DonutSection;

import app.pvp.PvpRoomData;
import app.pvp.PvpRoomObject;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.velvavo.velvavo.R;
import com.velvavo.velvavo.main_activity.MainActivity;
import com.velvavo.velvavo.services.TimerService;
import com.velvavo.velvavo.utils.CurrencyUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The PvpStreetViewActivity class represents the Street View activity in the PvP mode
 * where two players compete to guess the location based on the street view.
 */
public class PvpStreetViewActivity extends AppCompatActivity {
    // Variables for UI elements
    private TextView tvTimer;
    private DonutProgressView donutView;
    private VrPanoramaView panoramaView;
    private ViewStub viewStub;

    // Variables for shared preferences
    private SharedPreferences settings;
    private String myTag;

    // Variables for PvP Room management
    private PvpRoomManager roomManager;
    /**
     * Set in initPanoramaView from the target coordinates. It is both the cache file name and the
     * remote file name.
     */
    private String fileName;

    // Variables for gesture detection and scaling
    private ScaleGestureDetector scaleGestureDetector;
    private float scaleFactor = 1.0f;
    /**
     * Set through setScaling while a pinch runs and cleared when a finger lifts.
     */
    private boolean isScaling = false;

    // Variables for the countdown timer service and receiver
    private TimerService timerService;
    private boolean isServiceBound = false;
    private BroadcastReceiver timerReceiver;
    private boolean finishDialogShown = false;

    // Variables for the connection of timer service
    private ServiceConnection serviceConnection = new StreetViewServiceConnection(this);

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The detector sees every touch before any child view does.
        scaleGestureDetector.onTouchEvent(event);

        final int action = event.getActionMasked();

        // The lift that ends a pinch is consumed here, so child views never receive it.
        if (isScaling && (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP)) {
            // Haz lo que necesites cuando el pinche acaba
            isScaling = false;
            return true;
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pvp_streetview_layout);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        settings = getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        myTag = settings.getString("tag", "#0000");

        // The stub stays visible as a loading cover until a panorama has been loaded.
        viewStub = findViewById(R.id.myViewStub);
        viewStub.setVisibility(View.VISIBLE);

        // Get some data from the incoming Intent to initialize the PvpRoomManager
        getIntentExtras();

        // Set up a listener for room changes
        setRoomListener();

        // roomManager is set by getIntentExtras above. The listener, the panorama and the
        // countdown set-up all read it, so this order must hold.
        panoramaView = findViewById(R.id.pano_view_p2);
        // Initialize the panorama view
        initPanoramaView();

        scaleGestureDetector = new ScaleGestureDetector(this, new StreetViewScaleListener(this, 0));

        initGoToMapsButton();
        initCountdownTimer();
    }



    private void initPanoramaView() {


        // Obtener el directorio de caché de la aplicación
        File cacheDir = getCacheDir();

        // Crear una carpeta específica dentro del directorio de caché
        File folder = new File(cacheDir, "panoramaFolder");
        if (!folder.exists()) {
            folder.mkdirs(); // Crear la carpeta si no existe
        }

        // The same coordinates always give the same name, so an already downloaded location is
        // loaded from the cache.
        fileName = this.generateFileName();

        // Crear un objeto File dentro de la carpeta
        File file = new File(folder, fileName);

        // Check if image already exists
        if (file.exists()) {
            // File exists, load it directly
            loadPanoramaFromLocal(file);
        }
        if (!file.exists()) {
            // File doesn't exist or could not be decoded and was removed, download from Firebase
            loadPanoramaFromFirebase(file);
        }
    }

    public static void onPanoramaDownloaded(PvpStreetViewActivity activity, File file, FileDownloadTask.TaskSnapshot snapshot) {
        activity.onDownloadSuccess(file, snapshot);
    }

    public static void onPanoramaDownloadFailed(PvpStreetViewActivity activity, Exception e) {
        activity.onDownloadFailure(e);
    }

    public static String getFileName(PvpStreetViewActivity activity) {
        return activity.fileName;
    }

    private void onDownloadSuccess(File file, FileDownloadTask.TaskSnapshot taskSnapshot) {
        loadPanoramaFromLocal(file); // Carga la imagen panorámica descargada desde la caché.
    }

    private void onDownloadFailure(Exception exception) {
        handleError(); // Maneja el error de descarga.
    }


    /**
     * The remote path is the room's map plus the file name, e.g. map "M" gives "M/[48.8584,
     * 2.2945].jpg".
     */
    private void loadPanoramaFromFirebase(File file) {
        StorageReference storageRef = FirebaseStorage.getInstance().getReference();

        String dirName = roomManager.getRoom().getMap() + "/";
        Log.e("mydata", "panorama path: " + dirName + file.getName());
        StorageReference landmarkRef = storageRef.child(dirName + file.getName());

        // The download writes straight into the cache file, so a later visit to the same location
        // finds it locally.
        FileDownloadTask task = landmarkRef.getFile(file);
        task.addOnSuccessListener(
                new MultiTaskSuccessListener(2, this, file)
        );

        task.addOnFailureListener(
                new DispatchingFailureListener(this, 1)
        );

    }

    /**
     * Any exception while loading is printed and swallowed. The loading cover then stays visible.
     */
    private void loadPanoramaFromLocal(File file) {
        // Set up the options for panorama view
        VrPanoramaView.Options options = new VrPanoramaView.Options();

        try {
            options.inputType = VrPanoramaView.Options.TYPE_MONO;
            panoramaView.setFullscreenButtonEnabled(false);
            panoramaView.setInfoButtonEnabled(false);
            panoramaView.setStereoModeButtonEnabled(false);
            panoramaView.setPureTouchTracking(true);
            // decodeFile returns null for a missing or undecodable file.
            final Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap == null) {
                // An undecodable file is removed so that it is downloaded again.
                file.delete();
                return;
            }
            panoramaView.loadImageFromBitmap(bitmap, options);
            viewStub.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A failed download credits the room bet to the player.
     */
    private void handleError() {
        Toast.makeText(this, "Failed to load panorama image", Toast.LENGTH_SHORT).show();
        CurrencyUtils.incrementGP(this, roomManager.getRoom().getRoomBet(), new StreetViewFileCallback(this));
    }

    /**
     * Generates a file name based on the target location's coordinates.
     *
     * @return The generated file name.
     */
    private String generateFileName() {

        // Get the target location
        GeoPoint geoPoint = roomManager.getRoom().getTargetLocation();

        // Get the latitude and longitude values with 4 decimal places
        String latitude = String.format(Locale.US, "%.4f", Double.valueOf(geoPoint.getLatitude())).replace(',','.'); // Replace comma with dot
        String longitude = String.format(Locale.US, "%.4f", Double.valueOf(geoPoint.getLongitude())).replace(',','.'); // Replace comma with dot

        // Create the file name
        String fileName = "[" + latitude + ", " + longitude + "].jpg";
        return fileName;
    }


    /**
     * Extracts extras provided in the intent
     */
    private void getIntentExtras() {
        // Get the extras from the incoming Intent
        Bundle extras = this.getIntent().getExtras();
        // Set or retrieve room manager data based on the extras
        if (extras != null) {
            // The room and its target arrive as separate extras and are merged here. If there are
            // no extras, roomManager stays unset.
            PvpRoomData rom = (PvpRoomData) this.getIntent().getSerializableExtra("room_manager");
            // Retrieve the target location from the extras
            com.google.android.gms.maps.model.LatLng recTargetLoc = (com.google.android.gms.maps.model.LatLng) extras.get("target_location");
            this.roomManager = new PvpRoomManager(
                    new PvpRoomObject(
                            rom,
                            new GeoPoint(recTargetLoc.latitude, recTargetLoc.longitude),
                            null,
                            null
                    )
            );
        }
    }

    /**
     * Sets up a listener for room changes and handles the updated data
     */
    private void setRoomListener() {
        // A one-element array lets the listener change the count. It starts at 60, matching the
        // timer service's initial value.
        final int[] timeLeft = {60};
        roomManager.listenForRoomChanges(new StreetViewRoomListener(this, timeLeft));
    }


    /**
     * Sets up the Floating Action Button to navigate to the Maps activity
     */
    private void initGoToMapsButton() {
        ExtendedFloatingActionButton goMapsButton = findViewById(R.id.points_fab2);
        goMapsButton.setOnClickListener(new StreetViewClickListener(this));
    }

    /**
     * Navigates to the Maps activity when the "Go to Maps" button is clicked.
     */
    private void goToMaps() {
        // Start the PvpMapsActivity, allowing the user to view their selected guess on a map
        Intent gotoMaps = new Intent(this, PvpMapsActivity.class);

        // REORDER_TO_FRONT brings an existing PvpMapsActivity forward instead of stacking a new
        // one.
        gotoMaps.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Put any necessary data as extras in the intent
        gotoMaps.putExtra("room_manager", new PvpRoomData(roomManager.getRoom()));
        gotoMaps.putExtra("target_location", new com.google.android.gms.maps.model.LatLng(roomManager.getRoom().getTargetLocation().getLatitude(), roomManager.getRoom().getTargetLocation().getLongitude()));
        gotoMaps.putExtra("time", roomManager.getRoom().getTimeLeft());


        // Start the Maps activity
        startActivity(gotoMaps);
    }

    /**
     * Returns to the main menu, clearing the activity stack.
     */
    private void backToMenu() {
        Intent intent = new Intent(this, MainActivity.class);
        // Clearing the task means back cannot return into the game.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Marks the room as finished, broadcasts both players' guesses and opens the Maps activity.
     */
    private void onGameFinished() {
        roomManager.getRoom().setFinished(Boolean.TRUE);
        Intent intent = new Intent("isFinishedBroadcast");
        // Limiting the broadcast to this package keeps it inside the app.
        intent.setPackage(getPackageName());
        intent.putExtra("isFinished", true);
        // A guess is added only for a player whose location is set, so receivers must handle a
        // missing locationP1 or locationP2.
        if (roomManager.getRoom().getLocationP1() != null) {
            intent.putExtra("locationP1", new LatLng(roomManager.getRoom().getLocationP1().getLatitude(), roomManager.getRoom().getLocationP1().getLongitude()));
        }
        if (roomManager.getRoom().getLocationP2() != null) {
            intent.putExtra("locationP2", new LatLng(roomManager.getRoom().getLocationP2().getLatitude(), roomManager.getRoom().getLocationP2().getLongitude()));
        }
        sendBroadcast(intent);
        goToMaps();
    }


    @Override
    public void onBackPressed() {
        // Back never leaves the game; it opens the map screen instead.
        goToMaps();
    }

    @Override
    public void onStart() {
        super.onStart();

        Intent intent = new Intent(this, TimerService.class);
        // Bound in onStart and unbound in onStop. isServiceBound is set through setServiceBound
        // and cleared only in onStop.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onStop() {
        super.onStop();

        if (isServiceBound) {
            unbindService(serviceConnection);
            isServiceBound = false;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is registered in initCountdownTimer and unregistered only here.
        unregisterReceiver(timerReceiver);
    }


    private void initCountdownTimer() {
        donutView = findViewById(R.id.newDonutView2);

        // The cap and the first section are both 60, matching the 60 second initial value.
        donutView.setCap(60f);

        ArrayList<DonutSection> donutData = new ArrayList<>();
        donutData.add(new DonutSection("remaining", Color.parseColor("#7986CB"), 60f));
        donutView.submitData(donutData);

        tvTimer = findViewById(R.id.time_text_2);

        // Shows the room's time left before the first tick arrives.
        updateTimerView(roomManager.getRoom().getTimeLeft());

        // Register the receiver
        timerReceiver = new TimerBroadcastReceiver2(this);

        // Start the timer service
        Intent serviceIntent = new Intent(this, TimerService.class);
        // The service is started as well as bound, so it keeps running between onStop and the next
        // onStart.
        serviceIntent.putExtra("initialValue", 60); // Set initial countdown value here
        startService(serviceIntent);

        IntentFilter filter = new IntentFilter();
        filter.addAction("TIMER_TICK");
        filter.addAction("TIMER_FINISHED");
        // RECEIVER_NOT_EXPORTED exists from API 33 (TIRAMISU) and limits the receiver to
        // broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(timerReceiver, filter,Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(timerReceiver, filter);
        }

    }

    /**
     * Zero only redraws the view. Other values go to the service when it is bound and are dropped
     * otherwise.
     */
    private void updateCountdown(int value) {
        if (value == 0) {
            updateTimerView(value);
        } else {
            if (isServiceBound) {
                timerService.updateCountdownValue(value);
            }
        }
    }

    private void updateTimerView(int value) {
        // A negative value leaves the text as it is but still moves the donut.
        if (value >= 0) {
            tvTimer.setText(String.valueOf(value));
        }

        if (!donutView.getData().isEmpty()) {

            // At 11 seconds or less the section is replaced once with a red 10f section. The
            // colour check stops it being rebuilt on every tick.
            if (value <= 11) {
                if (donutView.getData().get(0).getColor() != Color.parseColor("#E57373")) {
                    ArrayList<DonutSection> data2 = new ArrayList<DonutSection>();
                    data2.add(new DonutSection("remaining", Color.parseColor("#E57373"), 10f));
                    donutView.submitData(data2);
                }
            }
            // Taking the elapsed part off leaves the section at the seconds left; at 0 the section
            // is removed.
            float capValue = donutView.getData().get(0).getAmount();
            float setValue = Math.max(0f, capValue - value);
            donutView.removeAmount("remaining", setValue);
        }
    }

    // Accessors used by the listener and service classes
    public static VrPanoramaView getPanoramaView(PvpStreetViewActivity activity) {
        return activity.panoramaView;
    }

    public static PvpRoomManager getRoomManager(PvpStreetViewActivity activity) {
        return activity.roomManager;
    }

    public static float getScaleFactor(PvpStreetViewActivity activity) {
        return activity.scaleFactor;
    }

    public static void setScaling(PvpStreetViewActivity activity) {
        activity.isScaling = true;
    }

    public static void setServiceBound(PvpStreetViewActivity activity, boolean bound) {
        activity.isServiceBound = bound;
    }

    public static void setScaleFactor(PvpStreetViewActivity activity, float scaleFactor) {
        activity.scaleFactor = scaleFactor;
    }

    public static void setTimerService(PvpStreetViewActivity activity, TimerService service) {
        activity.timerService = service;
    }

    public static void returnToMenu(PvpStreetViewActivity activity) {
        activity.backToMenu();
    }

    public static void navigateToMaps(PvpStreetViewActivity activity) {
        activity.goToMaps();
    }

    public static void finishGame(PvpStreetViewActivity activity) {
        activity.onGameFinished();
    }

    public static void applyCountdown(PvpStreetViewActivity activity, int value) {
        activity.updateCountdown(value);
    }

    public static void applyTimerView(PvpStreetViewActivity activity, int value) {
        activity.updateTimerView(value);
    }


}
