/*
 * Drives the room lobby from live updates of the room's Firestore document. A missing or errored
 * snapshot detaches the listener and shows a non-cancelable leave-room dialog. Otherwise the first
 * snapshot stores the room and sets up the screen by role. Every snapshot then refreshes
 * connection labels, changed scores, the winner highlight, the play button and the carousel map,
 * and becomes the stored room for the next comparison. A target location in the room moves the
 * player to the street-view screen.
 */
package com.velvavo.velvavo.multiplayer_activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.velvavo.velvavo.dialogs.LeaveRoomDialog;
import com.velvavo.velvavo.utils.PlaceUtils;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.velvavo.velvavo.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

import app.pvp.PvpGameState;

public final class RoomUpdateListener implements EventListener {
    final MultiplayerFinishActivity activity;

    public RoomUpdateListener(MultiplayerFinishActivity multiplayerFinishActivity) {
        this.activity = multiplayerFinishActivity;
    }

    /**
     * Entry point from the untyped EventListener; it casts to DocumentSnapshot, so the listener
     * has to be registered on a document reference.
     */
    @Override
    public void onEvent(@Nullable Object document, @Nullable FirebaseFirestoreException error) {
        onEvent((DocumentSnapshot) document, error);
    }

    public void onEvent(@Nullable DocumentSnapshot documentSnapshot, @Nullable FirebaseFirestoreException error) {
        // A listener error ends the listener, so the room is handled as no longer available.
        if (error != null) {
            documentSnapshot = null;
        }
        if (documentSnapshot != null && documentSnapshot.exists()) {
            PvpGameState pvpGameState = null;
            // The first snapshot stores the room and sets up the screen by role; any role other
            // than "invitee" gets the owner setup. It then fills the connection, score and winner
            // views below like every later snapshot.
            if (MultiplayerFinishActivity.getCurrentRoom(this.activity) == null) {
                if (documentSnapshot != null) {
                    pvpGameState = documentSnapshot.toObject(PvpGameState.class);
                }
                MultiplayerFinishActivity.setCurrentRoom(this.activity, pvpGameState);
                if (MultiplayerFinishActivity.getPlayerRole(this.activity).equals("invitee")) {
                    MultiplayerFinishActivity.runSetRoomAsInvitee(this.activity);
                } else {
                    MultiplayerFinishActivity.runSetRoomAsOwner(this.activity);
                }
            }
            PvpGameState updatedRoom = documentSnapshot != null ? documentSnapshot.toObject(PvpGameState.class) : null;
            // Each player's connected flag sets both a stored boolean and a green or red label;
            // the winner check and play-button logic below read the booleans set here.
            if (updatedRoom != null && updatedRoom.getInviteeConnected()) {
                MultiplayerFinishActivity.setConnectedP2(this.activity, true);
                MultiplayerFinishActivity.getTvConnectedP2(this.activity).setText("connected");
                MultiplayerFinishActivity.getTvConnectedP2(this.activity).setTextColor(Color.parseColor("#9DFF00"));
            } else if (updatedRoom != null) {
                MultiplayerFinishActivity.setConnectedP2(this.activity, false);
                MultiplayerFinishActivity.getTvConnectedP2(this.activity).setText("not connected");
                MultiplayerFinishActivity.getTvConnectedP2(this.activity).setTextColor(Color.parseColor("#FB6D63"));
            }
            if (updatedRoom != null && updatedRoom.getOwnerConnected()) {
                MultiplayerFinishActivity.setConnectedP1(this.activity, true);
                MultiplayerFinishActivity.getTvConnectedP1(this.activity).setText("connected");
                MultiplayerFinishActivity.getTvConnectedP1(this.activity).setTextColor(Color.parseColor("#9DFF00"));
            } else if (updatedRoom != null) {
                MultiplayerFinishActivity.setConnectedP1(this.activity, false);
                MultiplayerFinishActivity.getTvConnectedP1(this.activity).setText("not connected");
                MultiplayerFinishActivity.getTvConnectedP1(this.activity).setTextColor(Color.parseColor("#FB6D63"));
            }
            // Scores are compared with the stored room before it is replaced at the end, so a
            // label is rewritten only when its value changed. On the first snapshot the stored
            // room was just set from the same data, so no score label is written then.
            if (updatedRoom != null && updatedRoom.getOwnerScore() != MultiplayerFinishActivity.getCurrentRoom(this.activity).getOwnerScore()) {
                MultiplayerFinishActivity.getScoreP1(this.activity).setText(String.valueOf(updatedRoom.getOwnerScore()));
            }
            if (updatedRoom != null && updatedRoom.getInviteeScore() != MultiplayerFinishActivity.getCurrentRoom(this.activity).getInviteeScore()) {
                MultiplayerFinishActivity.getScoreP2(this.activity).setText(String.valueOf(updatedRoom.getInviteeScore()));
            }
            // A target location means a round has been started; the listener is removed before the
            // new screen starts so later snapshots do not act on the finishing lobby.
            if (updatedRoom != null && updatedRoom.getTargetLocation() != null) {
                MultiplayerFinishActivity.getListener(this.activity).remove();
                Intent intent = new Intent(this.activity, MultiplayerStreetViewActivity.class);
                intent.putExtra("player_role", MultiplayerFinishActivity.getPlayerRole(this.activity));
                intent.putExtra("room_name", MultiplayerFinishActivity.getRoomName(this.activity));
                this.activity.startActivity(intent);
                this.activity.finish();
            }
            // With both players connected, the winner highlight is drawn once per activity through
            // markFinished, and the play button is enabled only for the owner or creator role. If
            // either player is disconnected, the button is disabled for every role.
            if (updatedRoom != null && MultiplayerFinishActivity.isConnectedP1(this.activity) && MultiplayerFinishActivity.isConnectedP2(this.activity)) {
                if (!MultiplayerFinishActivity.isFinished(this.activity)) {
                    MultiplayerFinishActivity.markFinished(this.activity);
                    // The higher score gets a gold border of width 6 and its cosmetic animation,
                    // and equal scores highlight nobody. Example: owner 3200 against invitee 2800
                    // highlights player 1.
                    if (updatedRoom.getOwnerScore() > updatedRoom.getInviteeScore()) {
                        CircleImageView player1Picture = this.activity.findViewById(R.id.player1_pfp);
                        player1Picture.setBorderColor(Color.parseColor("#FFC107"));
                        player1Picture.setBorderWidth(6);
                        ((LottieAnimationView) this.activity.findViewById(R.id.cosmetic1)).playAnimation();
                    } else if (updatedRoom.getOwnerScore() < updatedRoom.getInviteeScore()) {
                        CircleImageView player2Picture = this.activity.findViewById(R.id.player2_pfp);
                        player2Picture.setBorderColor(Color.parseColor("#FFC107"));
                        player2Picture.setBorderWidth(6);
                        ((LottieAnimationView) this.activity.findViewById(R.id.cosmetic2)).playAnimation();
                    }
                }
                if (MultiplayerFinishActivity.getPlayerRole(this.activity).equals("owner") || MultiplayerFinishActivity.getPlayerRole(this.activity).equals("creator")) {
                    MultiplayerFinishActivity.getBtnPlay(this.activity).setEnabled(true);
                    MultiplayerFinishActivity.getBtnPlay(this.activity).setBackgroundTintList(ColorStateList.valueOf(this.activity.getColor(R.color.colorAccent)));
                    MultiplayerFinishActivity.getBtnPlay(this.activity).setTextColor(Color.parseColor("#FFFFFF"));
                }
            } else if (updatedRoom != null) {
                MultiplayerFinishActivity.getBtnPlay(this.activity).setEnabled(false);
                MultiplayerFinishActivity.getBtnPlay(this.activity).setBackgroundTintList(ColorStateList.valueOf(this.activity.getColor(R.color.semi_transparent_game_btn)));
                MultiplayerFinishActivity.getBtnPlay(this.activity).setTextColor(Color.parseColor("#B3FFFFFF"));
            }
            // Moves the carousel to the item whose caption equals the room's gameMap and writes
            // that value back. The map is saved in preferences as game_map even when no caption
            // matches.
            if (updatedRoom != null && MultiplayerFinishActivity.getCarousel(this.activity) != null) {
                ArrayList<CarouselItem> carouselItems = PlaceUtils.getCarouselItemsList();
                String gameMap = updatedRoom.getGameMap();
                for (int i = 0; i < carouselItems.size(); i++) {
                    if (carouselItems.get(i).getCaption().equals(gameMap)) {
                        MultiplayerFinishActivity.getCarousel(this.activity).setCurrentPosition(i);
                        MultiplayerFinishActivity.getDocRef(this.activity).update("gameMap", gameMap);
                        break;
                    }
                }
                SharedPreferences.Editor edit = MultiplayerFinishActivity.getSettings(this.activity).edit();
                edit.putString("game_map", gameMap);
                edit.apply();
            }
            // Stored last so the next snapshot's score comparison runs against this one.
            MultiplayerFinishActivity.setCurrentRoom(this.activity, updatedRoom);
            return;
        }
        // Reached when the snapshot is null, missing or errored. Removing the listener stops
        // further events. The dialog appears only if the activity is not already finishing, and
        // since it is non-cancelable, back or an outside touch will not dismiss it.
        MultiplayerFinishActivity.getListener(this.activity).remove();
        if (!this.activity.isFinishing()) {
            LeaveRoomDialog leaveRoomDialog = new LeaveRoomDialog(this.activity);
            leaveRoomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            leaveRoomDialog.setCancelable(false);
            leaveRoomDialog.show();
        }
    }
}
