/*
 * Builds the home screen from the "myPrefsKey" SharedPreferences: the profile card, the geo-point
 * balance, a map carousel, a game-mode switcher and three stake buttons. onCreateView reads the
 * stored state and wires the views in a fixed order. It also registers the fragment as a
 * preference listener, so later changes to the username, picture, cosmetic or balance redraw the
 * matching widget; onDestroyView unregisters it. Taps on Play and on the balance card check the
 * geo-point count and whether an ad was watched or a subscription is active, then open the play
 * screen, the shop or a watch-ad dialog. When that dialog closes, a changed balance shows a reward
 * animation.
 */
package com.velvavo.velvavo.main_activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import at.markushi.ui.CircleButton;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.velvavo.velvavo.dialogs.WatchAdDialog;
import com.velvavo.velvavo.utils.PlaceUtils;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.velvavo.velvavo.R;

import app.config.Constants;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

public class HomeFragment extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    private View view;
    MainActivity myActivity;
    TextView tv_gp;
    private TextView tv_score;
    private TextView tv_game_mode;
    private TextView tv_bet_main;
    CircleButton arrow_right;
    CircleButton arrow_left;
    LinearLayout layoutMenuSingleplayer;
    LinearLayout layoutMenuPvp;
    /**
     * Index into Constants.GAME_MODES, restored from last_gamemode; 0 shows the singleplayer menu
     * and 1 shows the 1v1 menu.
     */
    int game_mode_position = 0;

    MaterialButton btn_bet1;
    MaterialButton btn_bet2;
    MaterialButton btn_bet3;

    /**
     * Read from subscription_status in onCreateView; while it is true, a low balance sends the
     * player to the shop instead of the watch-ad dialog.
     */
    public Boolean subscription = false;

    private MaterialButton btnPlay;
    private MaterialCardView geoPointsCard;
    private LottieAnimationView anim;
    private ImageView frame;
    CircleImageView profileImage;

    /**
     * Snapshot of geo_points taken in onCreateView and refreshed only by onDialogClosed.
     * Preference changes update tv_gp's text but not this field, so Play and the stake rules use
     * this value.
     */
    int geoPoints;
    /**
     * Caption of the selected carousel map, also saved as game_map; it is part of the per-map best
     * score key.
     */
    private String mapName;

    /**
     * Written through the static setter; lastCarouselIndex keeps the value from the last started
     * game and is copied back here one second after a low-balance dialog.
     */
    private int carouselIndex;
    private int lastCarouselIndex;
    /**
     * Read from ad_watched, and true when the key is absent.
     */
    private boolean watchedAd;


    private View inflatedView;
    SharedPreferences settings;

    /**
     * Needs settings and myActivity set first; the three cosmetic views are looked up before
     * loadCosmetic passes them to PlaceUtils.
     */
    private void initProfileView(View view) {

        profileImage = view.findViewById(R.id.profile_image);
        anim = view.findViewById(R.id.lottieAnimationView);
        frame = view.findViewById(R.id.own_frame);

        loadUsername(view);
        loadProfilePic(view);
        loadCosmetic(view);

        MaterialCardView profileCard = view.findViewById(R.id.profile_card);
        profileCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.d("mydata", "profile on click listener");
                myActivity.goToShop("home_frag_profile");
            }
        });

    }

    /**
     * Only applies the dimmed colours; the button stays enabled, so the player can still pick it.
     */
    private void deactivateButton(MaterialButton button) {
        button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#99463E8E")));
        button.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#4D64B5F6")));

        ColorStateList textColor = ContextCompat.getColorStateList(myActivity, R.color.div_text_dark_disabled_40);
        button.setTextColor(textColor);
        button.setEnabled(true);
    }

    private void activateButton(MaterialButton button) {
        button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#6157BA")));
        button.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#64B5F6")));
        button.setTextColor(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
        button.setEnabled(true);
    }

    private void setBetButtonClickListener(MaterialButton button){
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MaterialButton clickedButton = (MaterialButton) v;

                SharedPreferences.Editor editor = settings.edit();


                // Button ids map to stakes 25, 50 and 100, and the chosen stake is saved before
                // the balance checks below.
                if (clickedButton.getId() == R.id.btn_bet1) {
                    editor.putInt("last_bet", 25);
                    editor.apply();
                    activateButton(btn_bet1);
                    deactivateButton(btn_bet2);
                    deactivateButton(btn_bet3);
                } else if (clickedButton.getId() == R.id.btn_bet2) {
                    editor.putInt("last_bet", 50);
                    editor.apply();
                    activateButton(btn_bet2);
                    deactivateButton(btn_bet1);
                    deactivateButton(btn_bet3);
                } else if (clickedButton.getId() == R.id.btn_bet3) {
                    editor.putInt("last_bet", 100);
                    editor.apply();
                    activateButton(btn_bet3);
                    deactivateButton(btn_bet1);
                    deactivateButton(btn_bet2);
                }



                // Balance rules: below 50, the watch-ad dialog opens, and after one second a
                // highlighted 50 or 100 falls back to 25. From 50 to 99, a chosen 100 falls back
                // to 50. From 100 up, nothing changes. Only the highlight moves; last_bet keeps
                // the tapped value. Example: geoPoints 70, tap 100, last_bet becomes 100 and
                // button 2 is highlighted.
                if (geoPoints < 250){
                    if (geoPoints < 100){
                        if (geoPoints < 50){
                            displayLowGPDialog();
                            // onFinish runs once after one second; because the interval equals the
                            // duration, onTick has no work.
                            CountDownTimer timer = new CountDownTimer(1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Do nothing
                                }

                                @Override
                                public void onFinish() {
                                    int last_bet = settings.getInt("last_bet", 25);

                                    if (last_bet == 50){
                                        activateButton(btn_bet1);
                                        deactivateButton(btn_bet2);
                                        deactivateButton(btn_bet3);

                                    } else if (last_bet == 100) {
                                        activateButton(btn_bet1);
                                        deactivateButton(btn_bet2);
                                        deactivateButton(btn_bet3);
                                    }


                                }
                            };
                            timer.start();

                        } else {
                            // Reached only for a balance from 50 to 99.
                            int last_bet = settings.getInt("last_bet", 25);
                            Log.d("mydata", "last_bet:"+ last_bet);

                            if (last_bet == 100) {
                                activateButton(btn_bet2);
                                deactivateButton(btn_bet1);
                                deactivateButton(btn_bet3);
                            }

                        }
                    }

                }



            }
        });

    }

    /**
     * Clears all three highlights, then lights the button that matches last_bet (default 25); any
     * other stored value leaves none lit.
     */
    void updateBetButtons(){
        deactivateButton(btn_bet1);
        deactivateButton(btn_bet2);
        deactivateButton(btn_bet3);

        int last_bet = settings.getInt("last_bet", 25);

        switch (last_bet){
            case 25:
                activateButton(btn_bet1);
                break;
            case 50:
                activateButton(btn_bet2);

                break;
            case 100:
                activateButton(btn_bet3);

                break;
        }

    }

    /**
     * Uses the view field, so it can run only after onCreateView has inflated the layout.
     */
    private void initBets(){

        //findviews by id

        btn_bet1 = view.findViewById(R.id.btn_bet1);
        btn_bet2 = view.findViewById(R.id.btn_bet2);
        btn_bet3 = view.findViewById(R.id.btn_bet3);

        //set text

        btn_bet1.setText(Integer.toString(25));
        btn_bet2.setText(Integer.toString(50));
        btn_bet3.setText(Integer.toString(100));

        setBetButtonClickListener(btn_bet1);
        setBetButtonClickListener(btn_bet2);
        setBetButtonClickListener(btn_bet3);

        updateBetButtons();


    }

    private void init_carousel_view(){
        ImageCarousel carousel = view.findViewById(R.id.carousel_view);

        // Disable infinite scrolling
        carousel.setInfiniteCarousel(false);

        // The first map is read with getCurrentPosition as an index into this list, so an empty
        // list would make get throw.
        ArrayList<CarouselItem> items = PlaceUtils.getCarouselItemsList();
        carousel.setData(items);

        carousel.setOnScrollListener(new CarouselScrollListener(this, carousel));
        // The listener reports only a change of map, so the map shown first is taken as the
        // selected one here.
        mapName = items.get(carousel.getCurrentPosition()).getCaption();
        settings.edit().putString("game_map", mapName).apply();

    }

    private void initGamemodeCarousel(View view){

        // The arrow listeners also save the chosen mode as last_gamemode.
        arrow_right.setOnClickListener(new NextGameModeClickListener(this));
        arrow_left.setOnClickListener(new PreviousGameModeClickListener(this));
    }

    public void loadUsername(View view){
        // Falls back to "user" when no name is stored; it runs again whenever the username key
        // changes.
        String username = settings.getString("username", "user");
        TextView usernameTextView = view.findViewById(R.id.tv_username);
        usernameTextView.setText(username);
    }

    public void loadCosmetic(View view){
        // A null value marks first use: owned_cosmetics is replaced by a set holding only cosm0,
        // which also becomes the current cosmetic.
        String cosmetic = settings.getString("current_cosmetic", null);
        if (cosmetic == null){
            SharedPreferences.Editor editor = settings.edit();
            List<String> favouriteCosmeticsList = new ArrayList<>();
            favouriteCosmeticsList.add("cosm0");  // Add new cosmetic to the list
            Set<String> favouriteCosmeticsSet = new HashSet<>(favouriteCosmeticsList);  // Convert list to set
            editor.putStringSet("owned_cosmetics", favouriteCosmeticsSet);  // Save the updated set to SharedPreferences
            editor.putString("current_cosmetic", "cosm0");  // Set the current cosmetic
            editor.apply();
            cosmetic = "cosm0";
        }
        PlaceUtils.setCosmetic(myActivity, profileImage, anim, frame, cosmetic);
    }

    public void loadProfilePic(View view) {
        String profilePic = settings.getString("profile_picture", "none");
        // The cached bitmap is used when present; Firebase Storage is contacted only when the
        // cache returns null.
        Bitmap myBitmap = PlaceUtils.getOwnPicFromCache(myActivity);


        if (myBitmap == null) {
            String suburl = "";
            // Without a stored picture name, the path comes from the tag minus its first
            // character; for example, tag "#1234" gives profile_pictures/1234.jpg.
            if (profilePic.equals("none")) {
                String tag = settings.getString("tag", "#0000");
                tag = tag.substring(1);
                suburl = "profile_pictures/"+tag+".jpg";
            } else {
                suburl = "profile_pictures/" + profilePic + ".jpg";
            }

            StorageReference profileImageRef = FirebaseStorage.getInstance().getReference().child(suburl);
            // The download is written to myPicture in the app's files directory, and that same
            // file is handed to the success listener.
            File localFile = new File(myActivity.getFilesDir(), "myPicture");
            // Start downloading the file
            profileImageRef.getFile(localFile)
                    .addOnSuccessListener(new ProfileImageLoadListener(this, localFile));
        } else {
            profileImage.setImageBitmap(myBitmap);
        }

        // Made visible at once, without waiting for a download to finish.
        profileImage.setVisibility(View.VISIBLE);

    }

    /**
     * Values other than 0 and 1 leave the layout as it is.
     */
    void initModeLayout(View view){
        if (game_mode_position == 0){
            initSingleplayerLayout(view);
        } else if (game_mode_position == 1){
            initMultiplayerLayout(view);
        }

    }

    private void initMultiplayerLayout(View view){

        // Hides the score, shows the 1v1 menu, and points Play at the stake screen.
        tv_game_mode.setText(Constants.GAME_MODES[game_mode_position]);

        tv_score.setVisibility(View.INVISIBLE);


        layoutMenuSingleplayer.setVisibility(View.INVISIBLE);
        layoutMenuPvp.setVisibility(View.VISIBLE);

        arrow_right.setColor(Color.parseColor("#FFB74D"));
        arrow_left.setColor(Color.parseColor("#FFB74D"));

        btnPlay.setBackgroundColor(Color.parseColor("#FFB74D"));
        btnPlay.setText("1v1");

        // Replaces the listener the singleplayer layout may have set on the same button.
        btnPlay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                myActivity.swapPlayFragmentBet();
            }
        });

    }

    private void initSingleplayerLayout(View view){


        tv_game_mode.setText(Constants.GAME_MODES[game_mode_position]);

        tv_score.setVisibility(View.VISIBLE);

        // Best scores are stored per map under "bestScoreKey" followed by the map caption, with 0
        // when no score exists yet.
        int best_score = settings.getInt("bestScoreKey"+mapName, 0);

        tv_score.setText(Integer.toString(best_score));


        layoutMenuSingleplayer.setVisibility(View.VISIBLE);
        layoutMenuPvp.setVisibility(View.INVISIBLE);

        arrow_right.setColor(Color.parseColor("#03DAC5"));
        arrow_left.setColor(Color.parseColor("#03DAC5"));

        btnPlay.setBackgroundColor(Color.parseColor("#03DAC5"));
        btnPlay.setText("PLAY");
        btnPlay.setTextSize(24);

        btnPlay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // A game needs at least 10 geo points, checked against the field snapshot. The
                // current carousel index is kept as lastCarouselIndex before the play screen
                // loads.
                if (geoPoints >= 10){
                    PlaceUtils.setIsFavourite(false);
                    PlaceUtils.setCarouselIndexStartLastLocations(carouselIndex);
                    lastCarouselIndex = carouselIndex;
                    myActivity.loadPlayFragment();

                } else {
                    // When an ad was watched or a subscription is active, the balance card is
                    // clicked instead, and in that state its listener always opens the shop.
                    if (!watchedAd && !(subscription)) {

                        displayLowGPDialog();
                        CountDownTimer timer = new CountDownTimer(1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Do nothing
                            }

                            @Override
                            public void onFinish() {
                                // Restores the index recorded when the last game started.
                                carouselIndex = lastCarouselIndex;
                            }
                        };
                        timer.start();
                    } else {
                        geoPointsCard.performClick();
                    }



                }

            }
        });

    }

    /**
     * Nothing is shown while the activity is finishing.
     */
    void displayLowGPDialog() {
        if (!myActivity.isFinishing()){
            final Dialog dialog = new WatchAdDialog(myActivity);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.show();


            // Both listeners call onDialogClosed, and a cancel is followed by a dismiss, so it can
            // run twice. Its balance comparison keeps the second call from showing another reward.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    onDialogClosed();
                }
            });

            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onDialogClosed();
                }
            });
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView, so preference changes stop reaching views
        // that no longer exist.
        settings.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        myActivity  = (MainActivity) getActivity();
        // Must be set before initProfileView, which reads the username, picture and cosmetic from
        // it.
        settings = myActivity.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        settings.registerOnSharedPreferenceChangeListener(this);

        initProfileView(view);

        watchedAd = settings.getBoolean("ad_watched", true);
        TextView tvDiamond = view.findViewById(R.id.tv_diamond);

        try {
            // getBoolean throws if the key holds another type; the catch then treats the player as
            // unsubscribed and hides the diamond.
            this.subscription = settings.getBoolean("subscription_status", false);

            if (subscription) {
                tvDiamond.setVisibility(View.VISIBLE);
            } else {
                tvDiamond.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {
            this.subscription = false;
            tvDiamond.setVisibility(View.INVISIBLE);
        }

        // Runs before initModeLayout, so mapName is set for the best-score lookup.
        init_carousel_view();
        geoPoints = settings.getInt("geo_points", 0);

        tv_gp = view.findViewById(R.id.tv_gp);
        tv_gp.setText(Integer.toString(geoPoints));

        geoPointsCard = view.findViewById(R.id.gp_card);

        geoPointsCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Without a watched ad and without a subscription, the card opens the watch-ad
                // dialog; otherwise it opens the shop.
                if (!watchedAd && !(subscription)) {

                    displayLowGPDialog();

                    CountDownTimer timer = new CountDownTimer(1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Do nothing
                        }

                        @Override
                        public void onFinish() {
                            carouselIndex = lastCarouselIndex;
                        }
                    };
                    timer.start();


                } else {
                    myActivity.goToShop("home_frag_market");
                }

            }
        });


        // These lookups must come before initBets and initModeLayout, which use the fields.
        btnPlay = view.findViewById(R.id.btn_play_main);
        tv_game_mode = view.findViewById(R.id.tv_game_mode);
        tv_score = view.findViewById(R.id.tv_score);
        tv_bet_main = view.findViewById(R.id.tv_betAmount);
        arrow_right = view.findViewById(R.id.arrow_right);
        arrow_left = view.findViewById(R.id.arrow_left);
        layoutMenuSingleplayer = view.findViewById(R.id.layoutMenuSingleplayer);
        layoutMenuPvp = view.findViewById(R.id.layoutMenuPvp);


        // Restores the last game mode, which the arrows save.
        game_mode_position = settings.getInt("last_gamemode", 0);

        initBets();


        // Needs game_mode_position, the mode views and mapName, all set above.
        initModeLayout(view);

        initGamemodeCarousel(view);


        return view;
    }

    public void onDialogClosed() {
        // Any change in the stored geo_points, up or down, counts. For example, a field of 30 and
        // a stored 80 sets the field to 80 and shows the reward animation; equal values do
        // nothing.
        int updatedGeoPoints = settings.getInt("geo_points", 0);
        if (this.geoPoints != updatedGeoPoints) {
            this.geoPoints = updatedGeoPoints;
            initRewardDialog();
        }
    }

    private void initRewardDialog() {
        Log.d("mydata", "showing rewarded animation");
        final Dialog dialog = new Dialog(myActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_add_coins);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog cannot be closed by the back key or by a touch outside it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        if (myActivity!= null && !myActivity.isFinishing()){
            // show can throw BadTokenException when the activity's window is gone; the reward is
            // then skipped.
            try {
                dialog.show();
            } catch (WindowManager.BadTokenException e) {
                Log.w("mydata", "Reward dialog skipped – window token lost", e);
                return;
            }


            LottieAnimationView animationLottie = dialog.findViewById(R.id.lottieAnimation_dialog_buy);


            // This animation is started and then hidden; it is handed to the update listener
            // attached to the coin animation.
            animationLottie.playAnimation();

            animationLottie.setVisibility(View.INVISIBLE);
            LottieAnimationView animationCoins = dialog.findViewById(R.id.animation_view_coins);

            // The coin animation's listener receives the dialog, which the user cannot close.
            DialogDismissAnimatorListener listener = new DialogDismissAnimatorListener(this, dialog);
            animationCoins.addAnimatorListener(listener);


            LightAnimatorUpdateListener updateListener = new LightAnimatorUpdateListener(this, animationLottie);
            animationCoins.addAnimatorUpdateListener(updateListener);
        }



    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Each handled key redraws only its own widget; other keys are ignored.
        if ("profile_pic_signature".equals(key)) {
            loadProfilePic(view);
        }
        if ("username".equals(key)) {
            loadUsername(view);
        }
        // Updates the label only; the geoPoints field is left to onDialogClosed.
        if ("geo_points".equals(key)) {
            int geo_points = settings.getInt(key, 0);
            tv_gp.setText(Integer.toString(geo_points));
        }
        if ("current_cosmetic".equals(key)) {
            loadCosmetic(view);
        }
    }

    /**
     * These package-private static accessors give classes in the same package access to this
     * fragment's private state.
     */
    static void triggerLowGpDialog(HomeFragment fragment) {
        fragment.displayLowGPDialog();
    }

    static int getCarouselIndex(HomeFragment fragment) {
        return fragment.carouselIndex;
    }

    static void setCarouselIndex(HomeFragment fragment, int carouselIndex) {
        fragment.carouselIndex = carouselIndex;
    }

    static int getLastCarouselIndex(HomeFragment fragment) {
        return fragment.lastCarouselIndex;
    }

    static void setLastCarouselIndex(HomeFragment fragment, int lastCarouselIndex) {
        fragment.lastCarouselIndex = lastCarouselIndex;
    }

    static void setMapName(HomeFragment fragment, String mapName) {
        fragment.mapName = mapName;
    }

    static SharedPreferences getSettings(HomeFragment fragment) {
        return fragment.settings;
    }

    static TextView getTvScore(HomeFragment fragment) {
        return fragment.tv_score;
    }
}
