/*
 * Shows a 360-degree panorama of a round's target location and passes the round's state to and
 * from MapsActivity through intent extras. onCreate reads those extras and the chosen map.
 * initPanoramaView then draws a new target that isn't cached yet when none was passed, and loads
 * the image either from the panoramaFolder cache or from Firebase Storage under the map's folder.
 * A download's success is handed to MultiTaskSuccessListener. A download or decode failure reaches
 * onPanoramaLoadFailed, which credits 50 GP and returns to the menu once the credit succeeds.
 * Pinch zoom goes through PanoramaScaleListener, which uses the static accessors at the end.
 */
package com.velvavo.velvavo.singleplayer_activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewStub;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.velvavo.velvavo.R;
import com.velvavo.velvavo.dialogs.ConfirmDialog;
import com.velvavo.velvavo.main_activity.MainActivity;
import com.velvavo.velvavo.main_activity.MultiTaskSuccessListener;
import com.velvavo.velvavo.utils.CurrencyUtils;
import com.velvavo.velvavo.utils.PlaceUtils;

import app.pvp.MapTarget;

import java.io.File;
import java.util.Locale;

public class StreetViewActivity
       extends AppCompatActivity

{

    /**
     * Set by beginScaling when a pinch starts, and cleared by dispatchTouchEvent on the finger-up
     * that follows.
     */
    private  boolean isScaling = false;

    /**
     * Loading container: shown in onCreate and hidden only after a panorama bitmap has been handed
     * to the view.
     */
    private ViewStub viewStub;
    private VrPanoramaView panoramaView;

    /**
     * Round state carried through intents: extract_intent_data reads these, and onBackPressed and
     * clicked_goToMaps send them back under the same keys.
     */
    private LatLng selected_location = null;
    private LatLng last_location = null;
    private LatLng target_location = null;
    private float last_zoom = 8;
    private int moves = 0;


    private  int games_counter = 0;
    /**
     * Replaced in onCreate by the game_map preference; setNewTargetLocation draws targets for this
     * map.
     */
    private String map_type = "World";
    private int total_score = 0;
    private int available_moves = 0;
    private int total_gp = 0;

    /**
     * Current panorama zoom, kept between 1 and 8 by PanoramaScaleListener.
     */
    private float scaleFactor = 1.0f;
    private ScaleGestureDetector scaleGestureDetector;

    /**
     * Name of the panorama image, used both for the file inside panoramaFolder and for the storage
     * object; onDestroy deletes the cached file with this name.
     */
    private String fileName;

    /**
     * Storage folder of the panorama. It differs from map_type when a generated target carries its
     * own map.
     */
    private String collections_map_type = "World";

    /**
     * Upper bound on generateTargetLocation calls in one setNewTargetLocation before GeoPoints are
     * credited back.
     */
    private static final int MAX_LOCATION_ATTEMPTS = 5;

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_street_view);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        viewStub = findViewById(R.id.loading_container);
        viewStub.setVisibility(View.VISIBLE);

        // Must run before initPanoramaView, because a passed target_location and file_name decide
        // whether a new target is drawn and which file is loaded.
        extract_intent_data();

        SharedPreferences sharedPrefs = getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        // Read after extract_intent_data; map_type has no intent key and is set only here.
        map_type = sharedPrefs.getString("game_map", "World");
        // The chosen map at first, or the folder of a restored round's target. A generated target
        // replaces it with that target's map, which names the storage folder.
        collections_map_type = getIntent().getStringExtra("collections_map_type");
        if (collections_map_type == null)
            collections_map_type = map_type;

        // Created before the panorama loads; dispatchTouchEvent feeds it every touch.
        scaleGestureDetector = new ScaleGestureDetector(this, new PanoramaScaleListener(this, 0));

        panoramaView = findViewById(R.id.panorama_view);
        // Called last, because it may draw a target from map_type and download from
        // collections_map_type, and both are set just above.
        initPanoramaView();
    }

    /**
     * Without extras every field keeps its declared default, so target_location stays null and
     * initPanoramaView draws a new target. Missing LatLng keys give null, and file_name falls back
     * to an empty string.
     */
    private void extract_intent_data()
    {
        Intent intent_packet = getIntent();
        Bundle b = intent_packet.getExtras();

        if(b != null)
        {
            target_location = (LatLng) b.get("target_location");
            selected_location = (LatLng) b.get("selected_location");
            last_location = (LatLng) b.get("last_location");

            last_zoom = b.getFloat("last_zoom", 8);

            games_counter = b.getInt("games_counter",0);
            total_score = b.getInt("total_score", 0);
            moves = b.getInt("moves",0);
            available_moves = b.getInt("available_moves", 0);
            fileName = b.getString("file_name", "");
            total_gp = b.getInt("total_gp", 0);
        }

    }

    private void go_to_menu()
    {
        Intent i = new Intent(StreetViewActivity.this, MainActivity.class);
        // Clears the whole task and starts MainActivity in a fresh one, so neither this activity
        // nor any MapsActivity below it can be reached with Back.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.putExtra("show_ad", false);
        i.putExtra("watched_ad", true);
        startActivity(i);
        finish();
    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Runs on every destruction, so the image named by fileName is removed from the cache once
        // this activity is gone.
        PlaceUtils.removeFileFromCache(this, fileName);
    }

    /**
     * Neither calls super nor finishes, so this activity stays on the back stack under the new
     * MapsActivity; the round's state, including the file name and the storage folder, travels in
     * the extras.
     */
    @Override
    public void onBackPressed()
    {
        Intent i = new Intent(StreetViewActivity.this, MapsActivity.class);

        i.putExtra("target_location", target_location);
        i.putExtra("selected_location", selected_location);
        i.putExtra("last_location", last_location);

        i.putExtra("last_zoom", last_zoom);

        i.putExtra("games_counter",games_counter);

        i.putExtra("total_score", total_score);
        i.putExtra("moves",moves);
        i.putExtra("available_moves", available_moves);
        i.putExtra("file_name", fileName);
        i.putExtra("collections_map_type", collections_map_type);
        i.putExtra("total_gp", total_gp);

        startActivity(i);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        // Every event goes to the scale detector first, including those swallowed below, so the
        // detector sees the complete gesture.
        this.scaleGestureDetector.onTouchEvent(event);

        int action = event.getActionMasked();

        // Swallow the finger-up event that ends a pinch so it isn't treated as a tap
        if (this.isScaling && (action == MotionEvent.ACTION_POINTER_UP
                          || action == MotionEvent.ACTION_UP))
        {
            this.isScaling = false;
            return true;
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * Sends the same extras as onBackPressed. Both must stay in step with extract_intent_data and
     * the folder that onCreate reads.
     */
    public void clicked_goToMaps(View v)
    {

        Intent i = new Intent(StreetViewActivity.this, MapsActivity.class);

        i.putExtra("target_location", target_location);
        i.putExtra("selected_location", selected_location);
        i.putExtra("last_location", last_location);

        i.putExtra("last_zoom", last_zoom);

        i.putExtra("games_counter",games_counter);

        i.putExtra("total_score", total_score);
        i.putExtra("moves",moves);
        i.putExtra("available_moves", available_moves);
        i.putExtra("file_name", fileName);
        i.putExtra("collections_map_type", collections_map_type);
        i.putExtra("total_gp", total_gp);

        // Unlike go_to_menu, this sets no flags and doesn't finish this activity.
        startActivity(i);
    }

    public void clicked_menu(View v)
    {
        // Skipped while finishing, because a dialog window can't be attached to an activity that
        // is going away.
        if (! isFinishing())
        {
            final Dialog dialog = new ConfirmDialog(StreetViewActivity.this);
            // The transparent window background means only the dialog's own layout is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.show();
        }
    }

    /**
     * Keeps the first non-null target whose panorama isn't already cached, and sets
     * target_location, collections_map_type and fileName from it. If all MAX_LOCATION_ATTEMPTS
     * draws give null or a cached file, target_location becomes null and 50 GP are credited;
     * MenuReturnResultCallback then returns to the menu whichever way the credit ends. In that
     * case fileName and collections_map_type keep the values from the last draw.
     */
    public void setNewTargetLocation()
    {
        int attempts = 0;

        while (attempts < MAX_LOCATION_ATTEMPTS)
        {
            attempts++;
            MapTarget t = PlaceUtils.generateTargetLocation(this, this.map_type);

            if (t != null && t.getTarget() != null)
            {
                this.target_location   = t.getTarget();
                this.collections_map_type = t.getMap();

                // Rounds to four decimals with a dot separator whatever the device locale:
                // latitude 12.34567 and longitude -3.2 give "[12.3457, -3.2000].jpg". The same
                // name serves as the cache file and the storage object.
                this.fileName = "[" +
                        String.format(Locale.US, "%.4f", target_location.latitude)  + ", " +
                        String.format(Locale.US, "%.4f", target_location.longitude) + "].jpg";
                Log.e("mydata", "filename: " + fileName);

                // A target whose file is already cached uses up an attempt, and the loop draws
                // again.
                if (!isInCache(fileName))
                {
                    return;
                }
            }
        }

        this.target_location = null;
        Toast.makeText(this,
                "Sorry, couldn’t find a Street-View location. " +
                        "Your GeoPoints have been refunded.",
                Toast.LENGTH_LONG).show();

        CurrencyUtils.incrementGP(this, 50, new MenuReturnResultCallback(this));
    }

    /**
     * Looks in the same panoramaFolder under the cache directory that initPanoramaView reads and
     * downloads into.
     */
    private boolean isInCache(String fileName)
    {
        File cacheDirectory = new File(this.getCacheDir(), "panoramaFolder");
        File file = new File(cacheDirectory, fileName);
        return  file.exists();
    }

    /**
     * A target that came with the intent skips drawing and uses the file_name extra as it is.
     */
    private void initPanoramaView()
    {
        if (target_location == null)
        {
            setNewTargetLocation();

            // Nothing loads after a failed draw; the loading view stays up until the refund
            // callback returns to the menu.
            if (target_location == null) return;
        }

        File cacheDirectory = this.getCacheDir();

        File panoramaFolder = new File(cacheDirectory, "panoramaFolder");
        // Created first so that the downloaded file has a parent directory to be written into.
        if (!panoramaFolder.exists()) {
            panoramaFolder.mkdirs();
        }

        File panoramaImage = new File(panoramaFolder, fileName);

        // An existing file is decoded directly; otherwise it is downloaded to this same path and
        // read from there.
        if (panoramaImage.exists())
        {
            loadPanoramaFromLocal(panoramaImage);
        }
        else
        {
            loadPanoramaFromFirebase(panoramaImage);
        }
    }

    /**
     * Downloads collections_map_type/fileName from the default storage bucket into panoramaImage,
     * for example World/[12.3457, -3.2000].jpg.
     */
    private void loadPanoramaFromFirebase(File panoramaImage)
    {
        StorageReference storage = FirebaseStorage.getInstance().getReference();

        String path = collections_map_type + "/";
        Log.e("mydata", "\npanorama path: " + (path +  panoramaImage.getName()));

        FileDownloadTask tsk = storage.child(path +  panoramaImage.getName()).getFile(panoramaImage);

        tsk.addOnSuccessListener(new MultiTaskSuccessListener(3, this, panoramaImage));

        // Code 0 routes a download failure to handlePanoramaLoadFailure with this activity and the
        // target file.
        tsk.addOnFailureListener(new DispatchFailureListener(0, this, panoramaImage));
    }

    /**
     * Sets up a mono panorama with all buttons hidden and touch-only tracking. Any exception is
     * printed and handled by onPanoramaLoadFailed.
     */
    private void loadPanoramaFromLocal(File panoramaImage)
    {
        VrPanoramaView.Options viewOptions = new VrPanoramaView.Options();
        try {
            viewOptions.inputType = VrPanoramaView.Options.TYPE_MONO;
            this.panoramaView.setFullscreenButtonEnabled(false);
            this.panoramaView.setInfoButtonEnabled(false);
            this.panoramaView.setStereoModeButtonEnabled(false);
            this.panoramaView.setPureTouchTracking(true);

            // decodeFile returns null instead of throwing when the file can't be decoded.
            Bitmap panoramaBitmap = BitmapFactory.decodeFile(panoramaImage.getAbsolutePath());

            this.panoramaView.loadImageFromBitmap(panoramaBitmap, viewOptions);
            // Hidden only after the bitmap is handed over, so the loading view covers the screen
            // through both the download and the decode.
            viewStub.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            onPanoramaLoadFailed(this, e, panoramaImage);
        }
    }

    /**
     * Shared by decode errors from loadPanoramaFromLocal and download errors through
     * DispatchFailureListener code 0. When the 50 GP credit succeeds, CacheRemoveResultCallback
     * deletes the cached file, logs the error and returns to the menu; a failed credit leaves the
     * user on this screen.
     */
    private static void onPanoramaLoadFailed(StreetViewActivity activity,
                                             Exception e,
                                             File panoramaImage) {
        Toast.makeText(activity, "Failed to load panorama image", Toast.LENGTH_SHORT).show();

        CurrencyUtils.incrementGP(activity, 50, new CacheRemoveResultCallback(activity, e, panoramaImage));
    }

    /**
     * The snapshot is unused; the image is read back from the file the download wrote.
     */
    private static void onPanoramaDownloaded(StreetViewActivity activity,
                                      File panoramaImage,
                                      FileDownloadTask.TaskSnapshot snapshot) {
        activity.loadPanoramaFromLocal(panoramaImage);
    }


    // Accessors used by the listener classes of this package
    public static void handlePanoramaDownloaded(StreetViewActivity a, File f, FileDownloadTask.TaskSnapshot s) { onPanoramaDownloaded(a, f, s); }
    public static void handlePanoramaLoadFailure(StreetViewActivity a, Exception e, File f) { onPanoramaLoadFailed(a, e, f); }
    public static String getFileName(StreetViewActivity a) { return a.fileName; }
    public static VrPanoramaView getPanoramaView(StreetViewActivity a) { return a.panoramaView; }
    public static float getScaleFactor(StreetViewActivity a) { return a.scaleFactor; }
    public static void beginScaling(StreetViewActivity a) { a.isScaling = true; }
    public static void setScaleFactor(StreetViewActivity a, float f) { a.scaleFactor = f; }
    public static void returnToMenu(StreetViewActivity a) { a.go_to_menu(); }
}
