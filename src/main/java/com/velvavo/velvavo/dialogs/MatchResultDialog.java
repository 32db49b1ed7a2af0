/*
 * Result popup for a finished PvP match. onCreateView fills the score board from the constructor
 * data and the room's bet, then onViewCreated attaches a child map fragment whose onMapReady draws
 * the stored markers and polylines and centres on the room's target. The close text and retry
 * button use small listener classes that hold this dialog, and the static getters give such
 * listeners the room manager and activity. show swallows state-loss errors, so a call made after
 * state is saved shows nothing.
 */
package com.velvavo.velvavo.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.button.MaterialButton;
import com.velvavo.velvavo.R;
import com.velvavo.velvavo.pvp_activities.PvpRoomManager;
import com.velvavo.velvavo.utils.PlaceUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;
import java.util.Objects;

/**
 * Shows the outcome of a PvP match: both players' pictures, names, cosmetics and point changes,
 * plus a map drawn from the given markers and polylines. All data comes from the constructor, so
 * the room manager must already hold a room with a bet and a target location before the view is
 * built; a copy restored without it closes at once.
 */
public final class MatchResultDialog extends DialogFragment implements OnMapReadyCallback {
    /**
     * Set only in onMapReady, so it is null until the map has loaded.
     */
    private GoogleMap mMap;
    /**
     * Drawn in list order, and both lists must be non-null by the time onMapReady runs.
     */
    private List<MarkerOptions> markers;
    private List<PolylineOptions> polylines;
    private CameraUpdate cameraUpdate;
    private SupportMapFragment mapFragment;
    private Activity activity;
    /**
     * Picks every win or loss style in setViews; true means this player won.
     */
    private Boolean isWon;
    private String ownUsername;
    private String opponentUsername;
    /**
     * Supplies the bet shown as point changes and the target location the map centres on; it is
     * null in a restored copy.
     */
    private PvpRoomManager roomManager;
    private String ownCosmetic;
    private String opponentCosmetic;

    /**
     * For the system, which restores a shown dialog when the activity is recreated. The data lives
     * only in the fields, so a restored copy closes; the screen shows the result again from the room.
     */
    public MatchResultDialog() {
    }

    public MatchResultDialog(Activity activity,
                             SupportMapFragment mapFragment,
                             PvpRoomManager roomManager,
                             Boolean isWon,
                             String ownUsername,
                             String opponentUsername,
                             String ownCosmetic,
                             String opponentCosmetic,
                             List<MarkerOptions> markers,
                             List<PolylineOptions> polylines,
                             CameraUpdate cameraUpdate) {
        // Only stores references; the views and map are built later, in onCreateView and
        // onViewCreated.
        this.mapFragment = mapFragment;
        this.roomManager = roomManager;
        this.isWon = isWon;
        this.ownUsername = ownUsername;
        this.opponentUsername = opponentUsername;
        this.activity = activity;
        this.markers = markers;
        this.polylines = polylines;
        this.cameraUpdate = cameraUpdate;
        this.ownCosmetic = ownCosmetic;
        this.opponentCosmetic = opponentCosmetic;
    }

    /**
     * The retry button hands this dialog to DeleteRoomClickListener, and the static getters below
     * expose its room manager and activity to such listeners.
     */
    private void setMenuButton(@NonNull View view) {
        MaterialButton buttonNext = view.findViewById(R.id.retry_pvp_btn);
        buttonNext.setOnClickListener(new DeleteRoomClickListener(this));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setViews(View view) {
        TextView closeG = view.findViewById(R.id.close_tv);
        // Tapping the close text dismisses the dialog through NativeNoop.
        closeG.setOnClickListener(new NativeNoop(this));

        CircleImageView ownImg = view.findViewById(R.id.cimg_first);

        // The own picture comes from the app cache helper, the opponent's from a file in the app's
        // files directory.
        ownImg.setImageBitmap(PlaceUtils.getOwnPicFromCache(activity));

        CircleImageView opponentImg = view.findViewById(R.id.cimg_second);

        File f = new File(activity.getFilesDir(), "opponentPic.jpg");
        // Without the file the layout's default image stays; a file that fails to decode gives a
        // null bitmap, which clears the image.
        if (f.exists()) {
            Bitmap b = BitmapFactory.decodeFile(f.getAbsolutePath());
            opponentImg.setImageBitmap(b);
        }


        View scoreBoard = view.findViewById(R.id.ll_score_board);
        TextView tvMessage = view.findViewById(R.id.tv_success);
        TextView tvDetails = view.findViewById(R.id.tv_success_sub);
        TextView tvScoreChangeCurrentUser = view.findViewById(R.id.tv_currency_change_plus);
        TextView tvScoreChangeSecUser = view.findViewById(R.id.tv_currency_change_minus);
        TextView tvScore = view.findViewById(R.id.tv_score);


        // Each branch fills the same views from opposite sides: the winner's name goes in the
        // title, the highlight border goes on the winner's picture, and the gain and loss figures
        // swap between the two rows.
        if (isWon) {
            scoreBoard.setBackground(ContextCompat.getDrawable(activity, R.drawable.win_bkg));
            tvMessage.setText(ownUsername + " WON");
            tvDetails.setText("You won");
            ownImg.setBorderColor(Color.parseColor("#544AAC"));
            // The winner gains the bet less 5 and the loser drops the whole bet, so with a bet of
            // 20 the rows read "  +15 " and "  -20 ".
            String getGP = "  +" + (roomManager.getRoom().getRoomBet()-5) + " ";
            tvScoreChangeCurrentUser.setText(getGP);
            tvScoreChangeCurrentUser.setTextColor(Color.parseColor("#81C784"));
            String disableGP = "  -" + roomManager.getRoom().getRoomBet() + " ";
            tvScoreChangeSecUser.setText(disableGP);
            String score = "1-0";
            tvScore.setText(score);
            // The retry explanation appears only on a win.
            TextView tvRetryWord = view.findViewById(R.id.tv_retry_explenation);
            tvRetryWord.setVisibility(View.VISIBLE);
        } else {
            scoreBoard.setBackground(ContextCompat.getDrawable(activity, R.drawable.lose_bkg));
            tvMessage.setText(opponentUsername + " WON");
            tvDetails.setText("You lost");
            opponentImg.setBorderColor(Color.parseColor("#544AAC"));
            // Same figures as the win branch with the rows swapped, so the loss shows first and
            // only the opponent's gain is green.
            String disableGP = "  -" + roomManager.getRoom().getRoomBet() + " ";

            tvScoreChangeCurrentUser.setText(disableGP);
            String getGP = "  +" + (roomManager.getRoom().getRoomBet()-5) + " ";
            tvScoreChangeSecUser.setText(getGP);
            tvScoreChangeSecUser.setTextColor(Color.parseColor("#81C784"));
            String score = "0-1";
            tvScore.setText(score);
        }

        TextView usern = view.findViewById(R.id.tv_username_first);
        usern.setText(ownUsername);

        TextView opponentn = view.findViewById(R.id.tv_username_second);
        opponentn.setText(opponentUsername);

        LottieAnimationView ownCosAnim = view.findViewById(R.id.own_mYellowLott);
        ImageView ownCosImg = view.findViewById(R.id.own_mYellow);
        // setCosmetic gets the picture together with both the animated and the static cosmetic
        // views for each player.
        PlaceUtils.setCosmetic(activity, ownImg, ownCosAnim, ownCosImg, ownCosmetic);

        LottieAnimationView opCosAnim = view.findViewById(R.id.op_mYellowLott);
        ImageView opCosImg = view.findViewById(R.id.op_mYellow);
        PlaceUtils.setCosmetic(activity, opponentImg, opCosAnim, opCosImg, opponentCosmetic);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the no-argument constructor leaves roomManager null. dismissAllowingStateLoss
        // avoids the IllegalStateException that plain dismiss throws once state is saved, which
        // can be the case during a restore.
        if (roomManager == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_match_results, container, false);
        // The dialog exists here, because DialogFragment builds it before onCreateView; a
        // transparent decor view leaves only the layout's own background visible.
        Objects.requireNonNull(this.getDialog()).getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);

        setViews(view);
        setMenuButton(view);

        return view;
    }

    /**
     * Runs once the child map fragment answers the getMapAsync call made in onViewCreated.
     */
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        Log.d("mydata", "Map ready!");
        mMap = googleMap;

        for (MarkerOptions markerOpt : markers) {
            Log.d("mydata", "Adding marker " + markerOpt.toString());
            mMap.addMarker(markerOpt);
        }

        for (PolylineOptions pol : polylines) {
            mMap.addPolyline(pol);
        }

        // moveCamera jumps straight to the target, then animateCamera zooms to level 1, a near
        // whole-world view.
        mMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(roomManager.getRoom().getTargetLocation().getLatitude(), roomManager.getRoom().getTargetLocation().getLongitude())));
        mMap.animateCamera(CameraUpdateFactory.zoomTo(1f));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Width comes from the popup_width dimension and height wraps the content. Doing this in
        // onResume, once the dialog window is showing, replaces the window's default size.
        int width = getResources().getDimensionPixelSize(R.dimen.popup_width);
        Objects.requireNonNull(getDialog()).getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map fragment is attached to the dialog's container on demand
        // and the transaction is executed right away so the map can load.
        FragmentManager fragmentManager = getChildFragmentManager();
        String mapFragmentTag = "mapFragment";
        // The lookup by tag finds a map fragment the child manager restored, so recreation reuses
        // it rather than adding a second map.
        SupportMapFragment mapFragment = (SupportMapFragment) fragmentManager.findFragmentByTag(mapFragmentTag);
        if (mapFragment == null) {
            mapFragment = new SupportMapFragment();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.map_container, mapFragment, mapFragmentTag);
            fragmentTransaction.commit();
            fragmentManager.executePendingTransactions();
        }

        // The map answers through onMapReady on this dialog.
        mapFragment.getMapAsync(this);
    }

    /**
     * Adds the dialog with a plain transaction. commit throws IllegalStateException after the host
     * has saved its state; that case is only logged, so the dialog is simply not shown.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        } catch (IllegalStateException e) {
            Log.d("mydata", "exception: ", e);
        }
    }

    /**
     * Static accessors that give listener classes the private room manager and activity of a given
     * dialog.
     */
    public static PvpRoomManager getRoomManager(MatchResultDialog dialog) {
        return dialog.roomManager;
    }

    public static Activity getActivity(MatchResultDialog dialog) {
        return dialog.activity;
    }
}
