package com.velvavo.velvavo.pvp_activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.pvp.PvpRoomData;
import app.pvp.PvpRoomObject;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.velvavo.velvavo.R;
import com.velvavo.velvavo.utils.PlaceUtils;
import com.velvavo.velvavo.utils.CurrencyUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Lobby screen where the player waits for an opponent. It joins or creates a room on creation and
 * leaves it whenever it goes to the background before the game starts.
 */
public class PvpRoomActivity extends AppCompatActivity implements RoomSearchListener, RoomLeaveListener {
    private String myTag, myPic, myUsername, myCosmetic;
    private SharedPreferences settings;
    private TextView tvCountdownP1, tvCountdownP2;
    private CountDownTimer timerAI;
    private PvpRoomManager roomManager;
    private int gameBet;
    private Handler handler;
    private StorageReference storageRef;
    /**
     * isStarting is set only by startGame. From then on, back presses neither leave the room nor
     * finish this screen.
     */
    private boolean isCountdownRunning, isStarting;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pvp_room_layout);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        settings = getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        storageRef = FirebaseStorage.getInstance().getReference();

        tvCountdownP1 = findViewById(R.id.tvCountdownP1);
        tvCountdownP2 = findViewById(R.id.tvCountdownP2);
        handler = new Handler();
        myTag = settings.getString("tag", "#0000");
        myPic = settings.getString("profile_picture", "none");
        myUsername = settings.getString("username", "user");
        myCosmetic = settings.getString("current_cosmetic", "cosm0");
        // With no saved bet this falls back to 25. The same value is shown, sent with the room
        // search and credited on leaving.
        gameBet = settings.getInt("last_bet", 25);

        loadFirstPlayerData(myPic, myTag, myUsername);

        initCloseButton();
        initGameOptions(gameBet);

        roomManager = new PvpRoomManager();
        // This activity is both the search listener and the leave listener. Room change listening
        // starts only after onCreateRoom or onRoomFound.
        roomManager.searchOrCreateRoom(this, "World", gameBet, myTag, myUsername, myPic, myCosmetic, this);
    }

    private void initCloseButton() {
        // Set up the OnClickListener for the close button
        MaterialButton building_info_close_button = findViewById(R.id.exit_room);
        building_info_close_button.setOnClickListener(new RoomLeaveClickListener(this));
    }

    private void initGameOptions(int bet) {
        TextView tvGpBet = findViewById(R.id.gp_bet_value);
        tvGpBet.setText(Integer.toString(bet));
    }

    private void loadFirstPlayerData(String profilePic, String tag, String username) {
        // Get UI
        TextView tvPlayer1 = findViewById(R.id.username_p1);
        CircleImageView ivPlayer1 = findViewById(R.id.iv_profile_picture_p1);
        LottieAnimationView animationCosmetic = findViewById(R.id.cosmetic_lottie_p1);
        ImageView imageViewCosmetic = findViewById(R.id.cosmetic_image_p1);

        // Set data
        ivPlayer1.setImageBitmap(PlaceUtils.getOwnPicFromCache(this));
        if (myCosmetic != null) {
            PlaceUtils.setCosmetic(this, ivPlayer1, animationCosmetic, imageViewCosmetic, myCosmetic);
        }
        tvPlayer1.setText(username);
    }

    /**
     * With isSearching true the other arguments are ignored and may be null. Otherwise the
     * opponent is shown and a 5 second start countdown begins.
     */
    private void loadSecondPlayerData(boolean isSearching, String tag, String username, String profilePic, String cosmetic) {
        TextView tvPlayer2 = findViewById(R.id.username_p2);
        CircleImageView ivPlayer2 = findViewById(R.id.iv_profile_picture_p2);
        CircleImageView ivPlayer2Border = findViewById(R.id.iv_profile_picture_p2_border);
        LottieAnimationView animationCosmetic = findViewById(R.id.cosmetic_lottie_p2);
        ImageView imageViewCosmetic = findViewById(R.id.cosmetic_image_p2);
        LottieAnimationView loadingAnimation = findViewById(R.id.ai_animation_lottie);
        LottieAnimationView doneAnimation = findViewById(R.id.ai_animation_done_lottie);

        if (isSearching) {
            tvPlayer2.setText("  Searching...");
            tvPlayer2.setTextColor(Color.parseColor("#80FFFFFF"));
            ivPlayer2Border.setVisibility(View.INVISIBLE);
            ivPlayer2.setVisibility(View.INVISIBLE);
            loadingAnimation.setVisibility(View.VISIBLE);
            // "cosm0" is also the fallback used for the player's own cosmetic in onCreate.
            PlaceUtils.setCosmetic(this, ivPlayer2, animationCosmetic, imageViewCosmetic, "cosm0");
            // isCountdownRunning becomes false here, and the countdown runnable can read it
            // through isCountdownRunning.
            stopCountdown();
        } else {
            tvPlayer2.setText(username);
            tvPlayer2.setTextColor(Color.WHITE);
            ivPlayer2Border.setVisibility(View.VISIBLE);
            ivPlayer2.setVisibility(View.VISIBLE);
            loadingAnimation.setVisibility(View.INVISIBLE);
            doneAnimation.playAnimation();
            vibrateDevice();

            if (roomManager.isAI) {
                // Handle AI opponent
                int imageResId = getResources().getIdentifier(profilePic, "drawable", getPackageName());
                if (imageResId == 0) {
                    Log.w("PvpRoomActivity", "Unknown drawable '" + profilePic + "', using default_profile");
                    imageResId = R.drawable.default_profile;
                }
                ivPlayer2.setImageResource(imageResId);

                // A real opponent's picture is downloaded to this same opponentPic.jpg, so the
                // file holds the current opponent's picture for either kind of opponent.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imageResId);
                boolean ok = saveBitmapToCache(bitmap);
                if (!ok) {
                    Log.w("PvpRoomActivity", "Failed to cache opponent picture");
                }
            } else {
                // Handle real opponent
                String path;
                // Without a picture name the tag minus its first character is used, e.g. "#1234"
                // gives "profile_pictures/1234.jpg". In that case tag must be non-null and
                // non-empty.
                if (profilePic != null) {
                    path = "profile_pictures/" + profilePic + ".jpg";
                } else {
                    path = "profile_pictures/" + tag.substring(1) + ".jpg";
                }

                Log.d("mydata", username + " | " + path);
                StorageReference landmarkRef = storageRef.child(path);

                // Create a local file in the app-specific private directory
                File localFile = new File(getFilesDir(), "opponentPic.jpg");

                // Download the file from Firebase Storage
                FileDownloadTask task = landmarkRef.getFile(localFile);

                task.addOnSuccessListener(new ProfilePicLoadListener(this,localFile,ivPlayer2));
                task.addOnFailureListener(new LocalFileDeleteFailureListener(this,localFile));
            }

            PlaceUtils.setCosmetic(this, ivPlayer2, animationCosmetic, imageViewCosmetic, cosmetic);
            startCountdown(5);
        }
    }

    private void setRoomListener() {



        roomManager.listenForRoomChanges(new RoomChangeHandler(this));
    }

    /**
     * Both tags present means matched. Any missing tag means the room is still searching.
     */
    private void updatePlayersUI() {
        if (roomManager.getRoom().getTagP1() != null && roomManager.getRoom().getTagP2() != null) {
            // Both players present
            if (timerAI != null) {
                timerAI.cancel();
            }
            // The opponent is whichever slot does not hold myTag. If neither does, nothing is
            // redrawn.
            if (roomManager.getRoom().getTagP1().equals(myTag)) {
                // P2 won't be null for sure
                loadSecondPlayerData(false, roomManager.getRoom().getTagP2(), roomManager.getRoom().getUsernameP2(), roomManager.getRoom().getPicP2(), roomManager.getRoom().getCosmeticP2());
            } else if (roomManager.getRoom().getTagP2().equals(myTag)) {
                // P1 won't be null for sure
                loadSecondPlayerData(false, roomManager.getRoom().getTagP1(), roomManager.getRoom().getUsernameP1(), roomManager.getRoom().getPicP1(), roomManager.getRoom().getCosmeticP1());
            }
        } else {
            // Searching second player
            loadSecondPlayerData(true, null, null, null, null);
            // startCountdownAI takes seconds, so this is a 25000 ms timer ticking every 1000 ms.
            startCountdownAI(25);
        }
    }

    @Override
    public void onCreateRoom(PvpRoomObject room) {
        // Once the room is created, check for room changes
        onRoomReady();
    }

    @Override
    public void onRoomFound(PvpRoomObject room) {
        // Once the room is found, check for room changes
        onRoomReady();
    }

    @Override
    public void onSearchFailed() {
        // No room was found or made: the bet is given back and the lobby closes, as on leaving.
        onRoomLeft();
    }

    /**
     * Listening starts only once the room exists, whether it was found or created.
     */
    private void onRoomReady() {
        setRoomListener();
    }

    /**
     * The first tick runs after 1000 ms on the main handler. count is a one-element array so the
     * runnable can decrement it.
     */
    private void startCountdown(int segundos) {
        // show countdown
        this.isCountdownRunning = true;
        final int[] count = {segundos};
        tvCountdownP2.setVisibility(View.VISIBLE);
        handler.postDelayed(new CountdownRunnable(this, count), 1000);
    }

    private void stopCountdown() {
        this.isCountdownRunning = false;
        tvCountdownP1.setText("\u221E");
        tvCountdownP2.setVisibility(View.INVISIBLE);
    }

    private void startCountdownAI(int betP1) {
        // Each "searching" update restarts the wait, so only one bot can join.
        if (timerAI != null) {
            timerAI.cancel();
        }
        // Casting before multiplying keeps the seconds-to-milliseconds conversion in long
        // arithmetic, e.g. 25 becomes 25000.
        timerAI = new RoomCountdownTimer(this, (long) betP1 * 1000, 1000).start();
    }

    private void vibrateDevice() {
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
    }

    // Called when the back press button is clicked
    @Override
    public void onBackPressed() {
        // While the game is starting, back is ignored entirely. Otherwise leaving goes through
        // leaveRoom, which reports back through onRoomLeft.
        if (roomManager.getRoom() != null && !this.isFinishing() && !this.isStarting) {
            // If the player is part of a room and the activity is not finishing, leave the room
            roomManager.leaveRoom(myTag, this);
        } else {
            // If the player is not part of a room or the activity is already finishing, simply finish
            if (!this.isStarting) {
                finish();
            }
        }
    }


    // Called when the activity is paused and not in the foreground
    @Override
    public void onPause() {
        // Leaving the foreground always ends the lobby: with a room it is left and the activity
        // finishes, so onStop and onDestroy do not leave (and refund) a second time.
        if (roomManager.getRoom() != null && !this.isFinishing()) {
            // If the player is part of a room and the activity is not finishing, leave the room
            roomManager.leaveRoom(myTag, this);
            finish();
        } else {
            // If the player is not part of a room, simply finish
            if (!this.isFinishing()) {
                finish();
            }
        }
        super.onPause();
    }

    // Called when the activity is stopped and not visible to the user
    @Override
    public void onStop() {
        // Same guard as onPause. It acts only if the room is still set and the activity is not
        // finishing, which after onPause's leave it is.
        if (roomManager.getRoom() != null && !this.isFinishing()) {
            // If the player is part of a room and the activity is not finishing, leave the room
            roomManager.leaveRoom(myTag, this);
        }
        super.onStop();
    }

    // Called when the activity is being destroyed
    @Override
    public void onDestroy() {
        if (roomManager.getRoom() != null && !this.isFinishing()) {
            // If the player is part of a room and the activity is not finishing, leave the room
            roomManager.leaveRoom(myTag, this);
        }
        super.onDestroy();
    }

    // Method called when the player has successfully left the room
    @Override
    public void onRoomLeft() {
        // Stop listening for room changes
        roomManager.stopListeningForRoomChanges();

        // Cancel the AI timer if it was running
        if (timerAI != null) {
            timerAI.cancel();
        }

        // Increment the player's GP by the game bet amount
        CurrencyUtils.incrementGP(this, gameBet, new RoomExitCallback(this));


    }

    private void startGame() {
        // isStarting blocks back presses. The finish() below makes isFinishing true before onPause
        // runs, so the lifecycle hooks keep the room as well.
        this.isStarting = true;
        roomManager.stopListeningForRoomChanges();
        Intent intent = new Intent(this, PvpStreetViewActivity.class);
        // Clearing the task means back cannot return to this lobby.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // The room and its target travel as two extras, and PvpStreetViewActivity rebuilds the
        // room from both.
        intent.putExtra("room_manager", new PvpRoomData(roomManager.getRoom()));
        intent.putExtra("target_location", new LatLng(roomManager.getRoom().getTargetLocation().getLatitude(), roomManager.getRoom().getTargetLocation().getLongitude()));
        startActivity(intent);
        // Close the current activity
        finish();
    }

    // Accessors used by the listener classes
    public static Handler getHandler(PvpRoomActivity activity) {
        return activity.handler;
    }

    public static boolean isCountdownRunning(PvpRoomActivity activity) {
        return activity.isCountdownRunning;
    }

    public static boolean isStarting(PvpRoomActivity activity) {
        return activity.isStarting;
    }

    public static String getMyCosmetic(PvpRoomActivity activity) {
        return activity.myCosmetic;
    }

    public static String getMyPic(PvpRoomActivity activity) {
        return activity.myPic;
    }

    public static String getMyTag(PvpRoomActivity activity) {
        return activity.myTag;
    }

    public static String getMyUsername(PvpRoomActivity activity) {
        return activity.myUsername;
    }

    public static PvpRoomManager getRoomManager(PvpRoomActivity activity) {
        return activity.roomManager;
    }

    public static TextView getTvCountdownP1(PvpRoomActivity activity) {
        return activity.tvCountdownP1;
    }

    public static TextView getTvCountdownP2(PvpRoomActivity activity) {
        return activity.tvCountdownP2;
    }

    public static void launchGame(PvpRoomActivity activity) {
        activity.startGame();
    }

    public static void refreshPlayersUI(PvpRoomActivity activity) {
        activity.updatePlayersUI();
    }

    /**
     * Overwrites opponentPic.jpg in internal storage with a quality 100 JPEG. Returns false for a
     * null bitmap or an IO error.
     */
    public boolean saveBitmapToCache(Bitmap bitmap) {
        if (bitmap == null) {
            Log.e("PvpRoomActivity", "saveBitmapToCache: bitmap is null");
            return false;
        }
        File file = new File(getFilesDir(), "opponentPic.jpg");

        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return true;
        } catch (IOException e) {
            Log.e("PvpRoomActivity", "saveBitmapToCache: IO error", e);
            return false;
        }
    }

}
