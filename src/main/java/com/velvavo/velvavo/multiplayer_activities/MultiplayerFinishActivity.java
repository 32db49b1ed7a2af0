/*
 * Shows the two-player room screen for the match in the Firestore document under
 * "rooms/<room_name>", and keeps both players' presence in sync while it is open. onCreate reads
 * the room name, role and score from the intent, wires the buttons and registers a snapshot
 * listener on the room document. The static accessors let the separate listener classes, each
 * built with this activity, read and change its private fields. setRoomViews dereferences
 * current_room, so setCurrentRoom must run before runSetRoomAsOwner or runSetRoomAsInvitee.
 * Presence flags are written to the document on every pause and resume, and pressing back deletes
 * the whole room.
 */
package com.velvavo.velvavo.multiplayer_activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import com.velvavo.velvavo.R;
import com.velvavo.velvavo.utils.PlaceUtils;

import app.pvp.PvpGameState;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

public class MultiplayerFinishActivity extends AppCompatActivity {
    private MaterialButton btnPlay;
    private TextView tvConnectedP1;
    private TextView tvConnectedP2;
    private TextView score_p1;
    private TextView score_p2;
    private ImageCarousel carousel;
    private String player_role;
    private String room_name;
    /**
     * Stays null until setCurrentRoom stores a room state; every view-filling method reads it
     * without a null check.
     */
    private PvpGameState current_room = null;
    private SharedPreferences settings;
    private FirebaseFirestore db;
    private StorageReference storageRef;
    /**
     * Local connection flags, changed here only by setRoomAsOwner and by the static setters; they
     * are not written to Firestore by themselves.
     */
    private boolean isConnectedP1 = false;
    private boolean isConnectedP2 = false;
    private boolean isFinished = false;
    private DocumentReference docRef;
    /**
     * Assigned in setRoomListener and removed in onBackPressed before the room document is
     * deleted.
     */
    private ListenerRegistration listener;
    /**
     * lastInd and curInd are set and read only through the static accessors below.
     */
    private int lastInd;
    private int total_score;
    private int curInd;
    private static final String TINT_ENABLED = "#FFFFFF";
    /**
     * Parsed as #AARRGGBB, so B3 (179 of 255) makes the white text about 70% opaque for the
     * disabled state.
     */
    private static final String TINT_DISABLED = "#B3FFFFFF";

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiplayer_finish);
        // Portrait is forced after setContentView, so the layout inflates once and may be
        // recreated if the device was in landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Runs on every creation, so panorama files cached by an earlier game never carry over
        // into the next one.
        clearPanoramaCacheFolder();

        // The same preferences file supplies "game_map" when the owner's carousel is set up.
        settings = getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);

        tvConnectedP1 = findViewById(R.id.tvConnectedP1);
        tvConnectedP2 = findViewById(R.id.tvConnectedP2);

        // Get intent extras
        Bundle extras = getIntent().getExtras();

        // getExtras returns null when the intent has no extras, so this screen must be launched
        // with room_name and player_role; a missing total_score reads as 0.
        room_name = extras.getString("room_name");
        player_role = extras.getString("player_role");
        total_score = extras.getInt("total_score");

        // The buttons only get their listeners here; the play button stays disabled until other
        // code enables it through getBtnPlay.
        init_play_button();
        init_close_button();

        // Initialize Firestore and Storage
        db = FirebaseFirestore.getInstance();
        storageRef = FirebaseStorage.getInstance().getReference();

        // room_name is used directly as the document id, so both players must open the same id to
        // share a room.
        docRef = db.collection("rooms").document(room_name);

        // Registered last because it needs docRef and may fire at once with the current snapshot.
        setRoomListener();
    }

    /**
     * Deletes only the entries directly inside the folder and ignores each delete result; a
     * subfolder that is not empty stays, because File.delete fails on it.
     */
    private void clearPanoramaCacheFolder() {
        // Get the cache directory
        File cacheDir = this.getCacheDir();
        // Define the panorama folder inside the cache directory
        File panoramaFolder = new File(cacheDir, "panoramaFolder");

        // Check if the panorama folder exists
        if (panoramaFolder.exists() && panoramaFolder.isDirectory()) {
            // Get all files in the panorama folder
            File[] files = panoramaFolder.listFiles();
            // listFiles returns null on an I/O error or when the path is not a directory, hence
            // the guard.
            if (files != null) {
                // Delete each file in the panorama folder
                for (File file : files) {
                    file.delete();  // Delete the file
                }
            }
        }
    }

    // Initialize the carousel as the invitee
    private void initCarouselAsInvitee() {
        // The invitee sees the same items as the owner but gets no scroll listener, and any tap
        // goes to LocationChangeDeniedListener.
        carousel = findViewById(R.id.placeholderButton);
        carousel.setInfiniteCarousel(false); // Disable carousel looping
        carousel.setShowNavigationButtons(false); // Hide navigation buttons

        carousel.setVisibility(View.VISIBLE);

        // Get the list of carousel items from PlaceUtils
        ArrayList<CarouselItem> carouselItems = PlaceUtils.getCarouselItemsList();
        carousel.setData(carouselItems); // Set carousel items to the ImageCarousel

        // Set a click listener on the carousel
        carousel.setOnClickListener(new LocationChangeDeniedListener(this));
    }

    /**
     * Only the owner's carousel gets a scroll listener, so only the owner's scrolling reaches
     * CarouselScrollListener.
     */
    private void initCarouselAsOwner() {
        carousel = findViewById(R.id.placeholderButton);
        carousel.setInfiniteCarousel(false);
        carousel.setVisibility(View.VISIBLE);

        ArrayList<CarouselItem> carouselItems = PlaceUtils.getCarouselItemsList();

        carousel.setData(carouselItems);

        String game_map = settings.getString("game_map", "World");
        // Selects the item whose caption matches the saved map, defaulting to "World". With no match the
        // carousel keeps its initial position; with several matches the last one wins.
        for (int i=0; i < carouselItems.size(); i++) {
            if (carouselItems.get(i).getCaption().equals(game_map)) {
                carousel.setCurrentPosition(i);
            }
        }

        carousel.setOnScrollListener(new CarouselScrollListener(this));
    }

    // Set up the close button
    private void init_close_button() {
        MaterialButton btnClose = findViewById(R.id.btn_close);
        // The close button is handled by FinishButtonClickListener, separately from the back
        // handling in onBackPressed.
        btnClose.setOnClickListener(new FinishButtonClickListener(this));
    }

    // Override onBackPressed to handle back button presses
    @Override
    public void onBackPressed() {
        // docRef is set in onCreate, so after creation this branch is always taken. The listener
        // is removed first so the deletion does not trigger it, and navigation to the main screen
        // waits for the delete to succeed; if the delete fails, the screen stays open.
        if (docRef != null) {
            listener.remove();
            docRef.delete().addOnSuccessListener(new FinishNavigateMainListener(this));
        }
        else
            super.onBackPressed();
    }

    // Set up the play/start button
    private void init_play_button() {
        // Initialize behaviour of "Play" button
        btnPlay = findViewById(R.id.btnPlay);
        // Disabled, semi-transparent tint and 70% white text form the disabled look;
        // StartGameClickListener only receives clicks once something enables the button.
        btnPlay.setEnabled(false);
        btnPlay.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.semi_transparent_game_btn)));
        btnPlay.setTextColor(Color.parseColor(TINT_DISABLED));

        btnPlay.setOnClickListener(new StartGameClickListener(this));
    }

    // Set the room as an invitee
    @SuppressLint("SetTextI18n")
    private void setRoomAsInvitee() {
        // The carousel and views are filled before the presence flag is written, so a room update
        // caused by this write finds the views ready.
        initCarouselAsInvitee();
        setRoomViews();
        // The invitee announces itself in the room document, while the owner only sets its local
        // flag; the owner's "ownerConnected" write happens in onResume.
        docRef.update("inviteeConnected", true);
    }

    // Set the room as the owner
    private void setRoomAsOwner() {
        initCarouselAsOwner();
        setRoomViews();
        // Marks the owner's own slot as connected; #9DFF00 is the green shown for a connected
        // player.
        isConnectedP1 = true;
        tvConnectedP1.setText("connected");
        tvConnectedP1.setTextColor(Color.parseColor("#9DFF00"));
    }

    private void setRoomListener() {

        // Set up a listener for room updates
        listener = docRef.addSnapshotListener(new RoomUpdateListener(this));
    }

    /**
     * Requires current_room to be set, otherwise each getter call throws NullPointerException.
     */
    @SuppressLint("SetTextI18n")
    private void setRoomViews() {
        // Set owner's username and score
        TextView player1Name = findViewById(R.id.player1_name);
        score_p1 = findViewById(R.id.score_p1);
        CircleImageView player1PfpView = findViewById(R.id.player1_pfp);
        player1Name.setText(current_room.getOwnerUsername());
        score_p1.setText(String.valueOf(current_room.getOwnerScore()));

        // Load owner profile picture using Glide
        StorageReference profileRef1 = storageRef.child("profile_pictures/" + current_room.getOwnerPic() + ".jpg");
        // If the picture is missing or fails to load, the bundled profile_pic drawable is shown
        // instead.
        RequestOptions requestOptions1 = new RequestOptions().error(R.drawable.profile_pic); // Default picture shown on load error

        // Load the profile picture into the ImageView
        Glide.with(getApplicationContext()).load(profileRef1).signature(new ObjectKey(String.valueOf(System.currentTimeMillis()))).apply(requestOptions1).into(player1PfpView);

        // Set owner's cosmetic (if applicable)
        PlaceUtils.setCosmetic(this, player1PfpView, findViewById(R.id.cosmetic1), findViewById(R.id.particles1), current_room.getOwnerCosmetic());

        // Set invitee's username and scores
        TextView player2Name = findViewById(R.id.player2_name);
        score_p2 = findViewById(R.id.score_p2);
        CircleImageView player2PfpView = findViewById(R.id.player2_pfp);
        player2Name.setText(current_room.getInviteeUsername()); // Set invitee's username
        score_p2.setText(String.valueOf(current_room.getInviteeScore())); // Set invitee's score

        // Load invitee profile picture using Glide
        StorageReference profileRef2 = storageRef.child("profile_pictures/" + current_room.getInviteePic() + ".jpg");
        RequestOptions requestOptions2 = new RequestOptions().error(R.drawable.profile_pic);

        // Load the profile picture into the ImageView
        Glide.with(getApplicationContext()).load(profileRef2).signature(new ObjectKey(String.valueOf(System.currentTimeMillis()))).apply(requestOptions2).into(player2PfpView);

        // Set invitee's cosmetic (if applicable)
        PlaceUtils.setCosmetic(this, player2PfpView, findViewById(R.id.cosmetic2), findViewById(R.id.particles2), current_room.getInviteeCosmetic());
    }

    /**
     * The static accessors below exist so listener classes that hold this activity can reach its
     * private fields.
     */
    public static void setLastInd(MultiplayerFinishActivity multiplayerGameActivity, int ind) {
        multiplayerGameActivity.lastInd = ind;
    }

    public static void markFinished(MultiplayerFinishActivity multiplayerGameActivity) {
        multiplayerGameActivity.isFinished = true;
    }

    public static void setConnectedP2(MultiplayerFinishActivity multiplayerFinishActivity, boolean newStatus) {
        multiplayerFinishActivity.isConnectedP2 = newStatus;
    }

    public static void setConnectedP1(MultiplayerFinishActivity multiplayerFinishActivity, boolean newStatus) {
        multiplayerFinishActivity.isConnectedP1 = newStatus;
    }

    public static void setCurrentRoom(MultiplayerFinishActivity multiplayerFinishActivity, PvpGameState current_room) {
        multiplayerFinishActivity.current_room = current_room;
    }

    public static ListenerRegistration getListener(MultiplayerFinishActivity multiplayerFinishActivity) {
        return multiplayerFinishActivity.listener;
    }

    public static void setCurInd(MultiplayerFinishActivity multiplayerFinishActivity, int curInd) {
        multiplayerFinishActivity.curInd = curInd;
    }

    public static int getLastInd(MultiplayerFinishActivity multiplayerFinishActivity) {
        return multiplayerFinishActivity.lastInd;
    }

    public static ImageCarousel getCarousel(MultiplayerFinishActivity multiplayerFinishActivity) {
        return multiplayerFinishActivity.carousel;
    }

    public static boolean isConnectedP1(MultiplayerFinishActivity multiplayerFinishActivity) {
        return multiplayerFinishActivity.isConnectedP1;
    }

    public static boolean isFinished(MultiplayerFinishActivity multiplayerFinishActivity) {
        return multiplayerFinishActivity.isFinished;
    }

    public static boolean isConnectedP2(MultiplayerFinishActivity multiplayerFinishActivity) {
        return multiplayerFinishActivity.isConnectedP2;
    }

    public static TextView getTvConnectedP1(MultiplayerFinishActivity multiplayerFinishActivity) {
        return multiplayerFinishActivity.tvConnectedP1;
    }

    public static TextView getTvConnectedP2(MultiplayerFinishActivity multiplayerFinishActivity) {
        return multiplayerFinishActivity.tvConnectedP2;
    }

    public static PvpGameState getCurrentRoom(MultiplayerFinishActivity multiplayerFinishActivity) {
        return multiplayerFinishActivity.current_room;
    }

    public static void runSetRoomAsOwner(MultiplayerFinishActivity multiplayerFinishActivity) {
        multiplayerFinishActivity.setRoomAsOwner();
    }

    public static String getPlayerRole(MultiplayerFinishActivity multiplayerFinishActivity) {
        return multiplayerFinishActivity.player_role;
    }

    public static DocumentReference getDocRef(MultiplayerFinishActivity multiplayerFinishActivity) {
        return multiplayerFinishActivity.docRef;
    }

    public static MaterialButton getBtnPlay(MultiplayerFinishActivity multiplayerFinishActivity) {
        return multiplayerFinishActivity.btnPlay;
    }

    public static TextView getScoreP1(MultiplayerFinishActivity multiplayerFinishActivity) {
        return multiplayerFinishActivity.score_p1;
    }

    public static int getCurInd(MultiplayerFinishActivity multiplayerFinishActivity) {
        return multiplayerFinishActivity.curInd;
    }

    public static void runSetRoomAsInvitee(MultiplayerFinishActivity multiplayerFinishActivity) {
        multiplayerFinishActivity.setRoomAsInvitee();
    }

    public static String getRoomName(MultiplayerFinishActivity multiplayerFinishActivity) {
        return multiplayerFinishActivity.room_name;
    }

    public static TextView getScoreP2(MultiplayerFinishActivity multiplayerFinishActivity) {
        return multiplayerFinishActivity.score_p2;
    }

    public static SharedPreferences getSettings(MultiplayerFinishActivity multiplayerFinishActivity) {
        return multiplayerFinishActivity.settings;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both "owner" and "creator" count as the owner role; any other role clears the invitee
        // flag. player_role must not be null, or equals throws.
        if (docRef != null)
            if (player_role.equals("owner") || player_role.equals("creator"))
                docRef.update("ownerConnected", false);
            else
                if (docRef != null)
                    docRef.update("inviteeConnected", false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors onPause. Because onResume follows onCreate, this is where the owner's
        // "ownerConnected" flag first becomes true on each visit.
        if (docRef != null)
            if (player_role.equals("owner") || player_role.equals("creator"))
                docRef.update("ownerConnected", true);
            else
                if (docRef != null)
                    docRef.update("inviteeConnected", true);
    }
}
