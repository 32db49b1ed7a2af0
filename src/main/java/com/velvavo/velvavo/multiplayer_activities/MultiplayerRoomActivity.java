/*
 * Runs the two-player waiting room around one Firestore document in the rooms collection, named by
 * the tag of the hosting player. onCreate reads player_role from the intent and takes one of three
 * setup paths. The creator writes a fresh room document and notifies the invited player; the
 * invitee and the owner join an existing document, attach a snapshot listener and raise their
 * connection flag. Each path fills both player cards, with the first card always showing the
 * player whose tag names the room, and sets up the owner or the invitee carousel. The separate
 * listener classes reach the private fields only through the static accessors, and onPause and
 * onResume keep this player's connection flag in the document current.
 */
package com.velvavo.velvavo.multiplayer_activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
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
import com.velvavo.velvavo.services.FcmClient;
import com.velvavo.velvavo.utils.PlaceUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import app.pvp.PvpGameState;

import java.util.ArrayList;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

public class MultiplayerRoomActivity extends AppCompatActivity {
    /**
     * Preferences file "myPrefsKey", from which this player's tag, username, profile picture and
     * current cosmetic are read.
     */
    private SharedPreferences settings;
    private FirebaseFirestore db;
    /**
     * Root of Firebase Storage; profile pictures are looked up under profile_pictures/ below it.
     */
    private StorageReference storageRef;

    /**
     * The rooms/<host tag> document; it stays null until one of the role branches in onCreate
     * runs, and the lifecycle methods check for that before writing.
     */
    private DocumentReference docRef;
    /**
     * Snapshot registration on docRef, created only by setRoomListener and removed on back for
     * host roles and in onDestroy.
     */
    private ListenerRegistration listener;

    private ImageCarousel carousel;
    private MaterialButton btnPlay;
    private TextView tvConnectedP1;
    private TextView tvConnectedP2;

    /**
     * Carousel positions; this class never changes them itself, and only the static setters below
     * write them.
     */
    private int lastInd;
    private int curInd;
    private String room_name;
    private String player_role;
    /**
     * Connection state shown for each card; only the creator path sets P1 to true during setup,
     * and all other changes come through setP1Connected and setP2Connected.
     */
    private boolean isConnectedP1 = false;
    private boolean isConnectedP2 = false;
    /**
     * Colour strings for Color.parseColor; the disabled one is the same white with an alpha byte
     * in front, which gives the dimmed text of the disabled play button.
     */
    private static final String TINT_ENABLED = "#FFFFFF";
    private static final String TINT_DISABLED = "#B3FFFFFF";

    // Static accessors used by the room's listener classes
    public static void setLastInd(MultiplayerRoomActivity activity, int lastInd) {
        activity.lastInd = lastInd;
    }

    public static void attachRoomListener(MultiplayerRoomActivity activity) {
        activity.setRoomListener();
    }

    /**
     * Writes the whole room as a PvpGameState with set, which replaces any document already stored
     * under this tag. The picture arguments must already be resolved to storage names, as
     * setRoomAsCreator does before calling. What happens after the write is left to
     * RoomStartSuccessListener.
     */
    private void createGameRoom(String creator_tag, String creator_username, String creator_profile_picture, String creator_cosmetic,
                                String invitee_tag, String invitee_username, String invitee_profile_picture, String invitee_cosmetic) {
        // Create the room document with both players' data
        PvpGameState game = new PvpGameState(creator_tag, creator_username, creator_profile_picture, creator_cosmetic,
                invitee_tag, invitee_username, invitee_profile_picture, invitee_cosmetic, true, false);
        docRef.set(game)
                .addOnSuccessListener(new RoomStartSuccessListener(this));
    }

    /**
     * Invitee carousel: it shows the same place list as the owner carousel, but without navigation
     * buttons, and taps go to CreatorOnlyClickListener instead of a scroll listener.
     */
    private void initCarouselAsInvitee() {
        carousel = findViewById(R.id.map_list_carousel_invitee);
        carousel.setInfiniteCarousel(false);
        carousel.setShowNavigationButtons(false);
        carousel.setVisibility(View.VISIBLE);

        ArrayList<CarouselItem> list = PlaceUtils.getCarouselItemsList();

        carousel.setData(list);
        carousel.setOnClickListener(new CreatorOnlyClickListener(this));
    }

    /**
     * Carousel for the owner and the creator. Scrolling is reported to CarouselScrollListener2,
     * which receives the activity and so can reach curInd, lastInd and docRef through the
     * accessors.
     */
    private void initCarouselAsOwner() {
        carousel = findViewById(R.id.map_list_carousel_owner);
        carousel.setInfiniteCarousel(false);
        carousel.setVisibility(View.VISIBLE);

        ArrayList<CarouselItem> list = PlaceUtils.getCarouselItemsList();

        carousel.setData(list);
        carousel.setOnScrollListener(new CarouselScrollListener2(this));
    }

    private void init_close_button() {
        MaterialButton btnFinish = findViewById(R.id.room_close_button);
        btnFinish.setOnClickListener(new LeaveRoomClickListener(this));
    }

    /**
     * The play button starts disabled and greyed out. Nothing in this class enables it, so that is
     * left to code that reaches the button through getPlayButton.
     */
    private void init_play_button() {
        btnPlay = findViewById(R.id.room_play_button);
        btnPlay.setEnabled(false);
        btnPlay.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.light_gray)));
        btnPlay.setTextColor(Color.parseColor(TINT_DISABLED));
        btnPlay.setOnClickListener(new StartGameClickListener2(this));
    }

    public static MaterialButton getPlayButton(MultiplayerRoomActivity activity) {
        return activity.btnPlay;
    }

    public static ImageCarousel getCarousel(MultiplayerRoomActivity activity) {
        return activity.carousel;
    }

    public static int getCurInd(MultiplayerRoomActivity activity) {
        return activity.curInd;
    }

    /**
     * Fills the first player card. The storage path is profile_pictures/<name>.jpg. The name is
     * the given picture or, when that is null or "none", the tag without its first character: tag
     * "#1234" gives profile_pictures/1234.jpg. In that case the tag must be non-null and
     * non-empty, or substring throws.
     */
    private void loadFirstPlayerData(String profile_picture, String tag, String username, String cosmetic) {
        TextView tv_username = findViewById(R.id.profile_username1);
        CircleImageView iv_profile_picture = findViewById(R.id.circle_image_profile1);
        LottieAnimationView lottie_iv_profile_picture = findViewById(R.id.lottie_cosmetic1);
        ImageView iv_cosmetic_text = findViewById(R.id.text_cosmetic1);

        tv_username.setText(username);

        String picture_location;
        if (profile_picture == null || profile_picture.equals("none")) {
            String tag_suffix = tag.substring(1);
            picture_location = "profile_pictures/" + tag_suffix + ".jpg";
        }
        else
            picture_location = "profile_pictures/" + profile_picture + ".jpg";

        StorageReference islandRef = storageRef.child(picture_location);
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.profile_error);
        // The signature is the current time, so every call gets a new cache key and the picture is
        // fetched again rather than taken from Glide's cache; a failed load shows profile_error
        // instead.
        Glide.with(getApplicationContext())
                .load(islandRef)
                .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                .apply(requestOptions)
                .into(iv_profile_picture);
        PlaceUtils.setCosmetic(this, iv_profile_picture, lottie_iv_profile_picture, iv_cosmetic_text, cosmetic);
    }

    /**
     * Same steps as loadFirstPlayerData, but on the second card's views. Keep both path rules
     * identical to the fallback that setRoomAsCreator writes into the room document.
     */
    private void loadSecondPlayerData(String profile_picture, String tag, String username, String cosmetic) {
        TextView tv_username = findViewById(R.id.profile_username2);
        CircleImageView iv_profile_picture = findViewById(R.id.circle_image_profile2);
        LottieAnimationView lottie_iv_profile_picture = findViewById(R.id.lottie_cosmetic2);
        ImageView iv_cosmetic_text = findViewById(R.id.text_cosmetic2);

        String picture_location;
        if (profile_picture == null || profile_picture.equals("none")) {
            String tag_suffix = tag.substring(1);
            picture_location = "profile_pictures/" + tag_suffix + ".jpg";
        }
        else
            picture_location = "profile_pictures/" + profile_picture + ".jpg";

        tv_username.setText(username);

        StorageReference islandRef = storageRef.child(picture_location);
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.profile_error);
        Glide.with(getApplicationContext())
                .load(islandRef)
                .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                .apply(requestOptions)
                .into(iv_profile_picture);
        PlaceUtils.setCosmetic(this, iv_profile_picture, lottie_iv_profile_picture, iv_cosmetic_text, cosmetic);
    }

    public static DocumentReference getDocRef(MultiplayerRoomActivity activity) {
        return activity.docRef;
    }

    public static boolean isP1Connected(MultiplayerRoomActivity activity) {
        return activity.isConnectedP1;
    }

    public static boolean isP2Connected(MultiplayerRoomActivity activity) {
        return activity.isConnectedP2;
    }

    public static int getLastInd(MultiplayerRoomActivity activity) {
        return activity.lastInd;
    }

    public static ListenerRegistration getListener(MultiplayerRoomActivity activity) {
        return activity.listener;
    }

    public static String getPlayerRole(MultiplayerRoomActivity activity) {
        return activity.player_role;
    }

    /**
     * The host opens a new room: it is named by this player's own tag from preferences ("#0000" if
     * unset), and the invited friend's data comes from the intent extras.
     */
    private void setRoomAsCreator() {
        String creator_tag = settings.getString("tag", "#0000");
        String creator_profile_picture = settings.getString("profile_picture", "none");
        String creator_cosmetic = settings.getString("current_cosmetic", "cosm0");
        room_name = creator_tag;
        docRef = db.collection("rooms").document(creator_tag);

        String creator_username = settings.getString("username", "user");
        loadFirstPlayerData(creator_profile_picture, creator_tag, creator_username, creator_cosmetic);
        // Only this path marks P1 connected directly during setup; the text turns green.
        isConnectedP1 = true;
        tvConnectedP1.setText("connected");
        tvConnectedP1.setTextColor(Color.parseColor("#9DFF00"));

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        String invitee_tag = bundle.getString("friend_tag");
        String invitee_username = bundle.getString("friend_username");
        String invitee_profile_picture = bundle.getString("friend_pic");
        String invitee_cosmetic = bundle.getString("friend_cosmetic");
        loadSecondPlayerData(invitee_profile_picture, invitee_tag, invitee_username, invitee_cosmetic);

        initCarouselAsOwner();
        init_close_button();
        // The document stores the resolved picture name, so "none" or null becomes the tag without
        // its first character, matching the fallback the card loaders use on their own.
        if (creator_profile_picture == null || creator_profile_picture.equals("none"))
            creator_profile_picture = creator_tag.substring(1);

        if (invitee_profile_picture == null || invitee_profile_picture.equals("none"))
            invitee_profile_picture = invitee_tag.substring(1);

        // Unlike the other roles, the creator path does not call setRoomListener here;
        // attachRoomListener is the static entry for that.
        createGameRoom(creator_tag, creator_username, creator_profile_picture, creator_cosmetic,
                invitee_tag, invitee_username, invitee_profile_picture, invitee_cosmetic);

        // The notification topic is the invitee's tag without its first character, so "#1234" is
        // sent to /topics/1234.
        String tag1 = invitee_tag.substring(1);
        FcmClient fcmClient = new FcmClient("/topics/" + tag1, "You had been challenged!",
                creator_username + " waiting for you to join him in epic Geo-Battle.", getApplicationContext(), this);
        fcmClient.SendNotifications();
    }

    /**
     * Joins the room named by the friend's tag, so the friend fills the first card and this
     * player, read from preferences, fills the second.
     */
    private void setRoomAsInvitee() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        String creator_tag = bundle.getString("friend_tag");
        room_name = creator_tag;
        docRef = db.collection("rooms").document(creator_tag);

        String creator_username = bundle.getString("friend_username");
        String creator_profile_picture = bundle.getString("friend_pic");
        String creator_cosmetic = bundle.getString("friend_cosmetic");
        loadFirstPlayerData(creator_profile_picture, creator_tag, creator_username, creator_cosmetic);

        String invitee_tag = settings.getString("tag", "#0000");
        String invitee_username = settings.getString("username", "user");
        String invitee_profile_picture = settings.getString("profile_picture", "none");

        String invitee_cosmetic = settings.getString("current_cosmetic", "cosm0");
        loadSecondPlayerData(invitee_profile_picture, invitee_tag, invitee_username, invitee_cosmetic);

        // The listener is attached before inviteeConnected is written, so it also receives the
        // snapshot that carries the flag as true. update requires that the room document already
        // exists.
        setRoomListener();
        docRef.update("inviteeConnected", true);
        init_close_button();
        initCarouselAsInvitee();
    }

    /**
     * The host returns to a room already stored under its own tag. Unlike the creator, it writes
     * no new document and only sets ownerConnected; the friend from the extras fills the second
     * card.
     */
    private void setRoomAsOwner() {
        String owner_tag = settings.getString("tag", "#0000");
        room_name = owner_tag;
        docRef = db.collection("rooms").document(owner_tag);

        String owner_username = settings.getString("username", "user");
        String owner_profile_picture = settings.getString("profile_picture", "none");
        String owner_cosmetic = settings.getString("current_cosmetic", "cosm0");
        loadFirstPlayerData(owner_profile_picture, owner_tag, owner_username, owner_cosmetic);
        setRoomListener();
        docRef.update("ownerConnected", true);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        String creator_tag = bundle.getString("friend_tag");
        String creator_username = bundle.getString("friend_username");
        String creator_profile_picture = bundle.getString("friend_pic");
        String creator_cosmetic = bundle.getString("friend_cosmetic");
        loadSecondPlayerData(creator_profile_picture, creator_tag, creator_username, creator_cosmetic);

        initCarouselAsOwner();
        init_close_button();
    }

    private void setRoomListener() {
        // RoomStateCallback receives every snapshot of the room document until listener.remove is
        // called.
        listener = docRef.addSnapshotListener(new RoomStateCallback(this));
    }

    public static String getRoomName(MultiplayerRoomActivity activity) {
        return activity.room_name;
    }

    public static SharedPreferences getSettings(MultiplayerRoomActivity activity) {
        return activity.settings;
    }

    public static TextView getTvConnectedP1(MultiplayerRoomActivity activity) {
        return activity.tvConnectedP1;
    }

    public static TextView getTvConnectedP2(MultiplayerRoomActivity activity) {
        return activity.tvConnectedP2;
    }

    public static void setCurInd(MultiplayerRoomActivity activity, int curInd) {
        activity.curInd = curInd;
    }

    public static void setP1Connected(MultiplayerRoomActivity activity, boolean isConnectedP1) {
        activity.isConnectedP1 = isConnectedP1;
    }

    public static void setP2Connected(MultiplayerRoomActivity activity, boolean isConnectedP2) {
        activity.isConnectedP2 = isConnectedP2;
    }

    @Override
    public void onBackPressed() {
        // docRef is assigned only inside one of the three role branches, so whenever it is
        // non-null, player_role is known. Host roles remove the listener first, so it is not
        // notified of the deletion, and then delete the room. Closing is left to
        // FinishOnSuccessListener2, so if the delete fails the screen stays open. The invitee gets
        // the default back behaviour.
        if (docRef != null && (player_role.equals("owner") || player_role.equals("creator"))) {
            if (listener != null) {
                listener.remove();
            }
            docRef.delete()
                .addOnSuccessListener(new FinishOnSuccessListener2(this));
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_multiplayer_room);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        settings = getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        db = FirebaseFirestore.getInstance();
        storageRef = FirebaseStorage.getInstance().getReference();

        tvConnectedP1 = findViewById(R.id.room_connection1_text);
        tvConnectedP2 = findViewById(R.id.room_connection2_text);

        // The play button is prepared before the role branch because every role shares it.
        init_play_button();

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // A role other than the three cases runs no setup and leaves docRef null, which every
        // lifecycle method checks.
        player_role = bundle.getString("player_role");

        switch (player_role) {
            case "creator":
                setRoomAsCreator();
                break;
            case "invitee":
                setRoomAsInvitee();
                break;
            case "owner":
                setRoomAsOwner();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // A screen that is gone must not follow the room any more.
        if (listener != null)
            listener.remove();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Creator and owner are both the host, so both write ownerConnected, while the invitee
        // writes inviteeConnected. onResume mirrors this, so on first start the flag is written
        // true again after onCreate.
        if (docRef != null && (player_role.equals("owner") || player_role.equals("creator"))) {
            docRef.update("ownerConnected", false);
        }
        else if (docRef != null) {
            docRef.update("inviteeConnected", false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (docRef != null && (player_role.equals("owner") || player_role.equals("creator"))) {
            docRef.update("ownerConnected", true);
        }
        else if (docRef != null) {
            docRef.update("inviteeConnected", true);
        }
    }
}
