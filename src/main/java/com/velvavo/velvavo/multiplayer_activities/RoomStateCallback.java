/*
 * Reacts to each snapshot of the room document. When the document is gone or the listener fails,
 * it ends the room; otherwise it mirrors the room state into the activity. Connection flags for
 * both players are stored on the activity and shown as labels, and StartGameClickListener2 reads
 * those flags. A target location moves the player into the street view game. The play button is
 * enabled only for an owner or creator once both players are connected. The game map is synced to
 * the carousel and saved to preferences.
 */
package com.velvavo.velvavo.multiplayer_activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.Nullable;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.velvavo.velvavo.R;

import java.util.ArrayList;

import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

import app.pvp.PvpGameState;
import com.velvavo.velvavo.dialogs.LeaveRoomDialog;
import com.velvavo.velvavo.utils.PlaceUtils;

public final class RoomStateCallback implements EventListener {
    final MultiplayerRoomActivity activity;

    public RoomStateCallback(final MultiplayerRoomActivity activity) {
        this.activity = activity;
    }

    // Untyped entry point of the listener; forwards to the typed overload.
    @Override
    public void onEvent(@Nullable final Object document, @Nullable final FirebaseFirestoreException error) {
        // A value of any other type would throw ClassCastException at this cast.
        onEvent((DocumentSnapshot) document, error);
    }

    public void onEvent(@Nullable final DocumentSnapshot documentSnapshot, @Nullable final FirebaseFirestoreException error) {
        // A listener error, which ends the listener, a null snapshot, or one for a document that no
        // longer exists, ends the room. The listener is removed and a leave dialog is shown that
        // the user cannot cancel.
        if (error != null || documentSnapshot == null || !documentSnapshot.exists()) {
            if (MultiplayerRoomActivity.getListener(this.activity) != null) {
                MultiplayerRoomActivity.getListener(this.activity).remove();
            }
            // A snapshot that arrives while the activity is already closing only removes the
            // listener and shows nothing.
            if (!this.activity.isFinishing()) {
                final LeaveRoomDialog mDialog = new LeaveRoomDialog(this.activity);
                // A transparent background, so only the dialog's own layout is drawn.
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                mDialog.setCancelable(false);
                mDialog.show();
            }
            // Returning here keeps the state updates below from running without a document.
            return;
        }
        // toObject maps the document fields onto PvpGameState; every later step checks it for
        // null, so a null result leaves the screen unchanged.
        final PvpGameState pvpGameState = documentSnapshot.toObject(PvpGameState.class);
        if (pvpGameState != null && pvpGameState.getInviteeConnected()) {
            // Each branch sets the stored flag and its label together, so the flag the start
            // button reads matches the text shown.
            MultiplayerRoomActivity.setP2Connected(this.activity, true);
            MultiplayerRoomActivity.getTvConnectedP2(this.activity).setText("connected");
            MultiplayerRoomActivity.getTvConnectedP2(this.activity).setTextColor(Color.parseColor("#9DFF00"));
        }
        else if (pvpGameState != null) {
            MultiplayerRoomActivity.setP2Connected(this.activity, false);
            MultiplayerRoomActivity.getTvConnectedP2(this.activity).setText("not connected");
            MultiplayerRoomActivity.getTvConnectedP2(this.activity).setTextColor(Color.parseColor("#FB6D63"));
        }
        if (pvpGameState != null && pvpGameState.getOwnerConnected()) {
            MultiplayerRoomActivity.setP1Connected(this.activity, true);
            MultiplayerRoomActivity.getTvConnectedP1(this.activity).setText("connected");
            MultiplayerRoomActivity.getTvConnectedP1(this.activity).setTextColor(Color.parseColor("#9DFF00"));
        }
        else if (pvpGameState != null) {
            MultiplayerRoomActivity.setP1Connected(this.activity, false);
            MultiplayerRoomActivity.getTvConnectedP1(this.activity).setText("not connected");
            MultiplayerRoomActivity.getTvConnectedP1(this.activity).setTextColor(Color.parseColor("#FB6D63"));
        }
        // A target location means the game has started. This branch opens the street view without
        // the isNewMap extra. finish() does not return, so the button and carousel updates below
        // still run for this snapshot.
        if (pvpGameState != null && pvpGameState.getTargetLocation() != null) {
            if (MultiplayerRoomActivity.getListener(this.activity) != null) {
                MultiplayerRoomActivity.getListener(this.activity).remove();
            }
            final Intent intent = new Intent(this.activity, MultiplayerStreetViewActivity.class);
            intent.putExtra("player_role", MultiplayerRoomActivity.getPlayerRole(this.activity));
            intent.putExtra("room_name", MultiplayerRoomActivity.getRoomName(this.activity));
            this.activity.startActivity(intent);
            this.activity.finish();
        }
        // Enabling needs both flags as just set and a role of owner or creator. For example, with
        // both players connected but any other role, the else branch leaves the button disabled
        // and dimmed.
        if (pvpGameState != null && MultiplayerRoomActivity.isP1Connected(this.activity) && MultiplayerRoomActivity.isP2Connected(this.activity) && (MultiplayerRoomActivity.getPlayerRole(this.activity).equals("owner") || MultiplayerRoomActivity.getPlayerRole(this.activity).equals("creator"))) {
            MultiplayerRoomActivity.getPlayButton(this.activity).setEnabled(true);
            MultiplayerRoomActivity.getPlayButton(this.activity).setBackgroundTintList(ColorStateList.valueOf(this.activity.getColor(R.color.colorAccent)));
            MultiplayerRoomActivity.getPlayButton(this.activity).setTextColor(Color.parseColor("#FFFFFF"));
        }
        else if (pvpGameState != null) {
            MultiplayerRoomActivity.getPlayButton(this.activity).setEnabled(false);
            MultiplayerRoomActivity.getPlayButton(this.activity).setBackgroundTintList(ColorStateList.valueOf(this.activity.getColor(R.color.semi_transparent_game_btn)));
            MultiplayerRoomActivity.getPlayButton(this.activity).setTextColor(Color.parseColor("#B3FFFFFF"));
        }
        // If the game map matches no carousel item, the position is left alone and gameMap is not
        // written. The map is still saved to preferences.
        if (pvpGameState != null && MultiplayerRoomActivity.getCarousel(this.activity) != null) {
            // The carousel items are searched in order by caption, and the first match wins.
            final ArrayList<CarouselItem> carouselItemsList = PlaceUtils.getCarouselItemsList();
            final String gameMap = pvpGameState.getGameMap();
            int i = 0;
            while (i < carouselItemsList.size()) {
                if (carouselItemsList.get(i).getCaption().equals(gameMap)) {
                    MultiplayerRoomActivity.getCarousel(this.activity).setCurrentPosition(i);
                    // On a match, the same map name is written back to gameMap on the room
                    // document.
                    MultiplayerRoomActivity.getDocRef(this.activity).update("gameMap", gameMap);
                    break;
                }
                ++i;
            }
            // The map name is saved even when no carousel item matched; apply() updates memory at
            // once and writes to disk in the background.
            final SharedPreferences.Editor edit = MultiplayerRoomActivity.getSettings(this.activity).edit();
            edit.putString("game_map", gameMap);
            edit.apply();
        }
    }
}
