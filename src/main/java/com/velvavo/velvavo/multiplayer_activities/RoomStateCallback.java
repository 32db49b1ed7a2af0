package com.velvavo.velvavo.multiplayer_activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.Nullable;

import com.ironsource.adapters.aps.R;

import java.util.ArrayList;

import app.pvp.PvpGameState;
import com.velvavo.velvavo.dialogs.LeaveRoomDialog;
import com.velvavo.velvavo.utils.PlaceUtils;

/**
 * Reacts to each room snapshot by updating the two connection labels, the start button and the
 * carousel, or by leaving the room screen.
 */
public final class RoomStateCallback implements w8.i_2 {
    final MultiplayerRoomActivity activity;

    public RoomStateCallback(final MultiplayerRoomActivity moreMultiplayersActivity) {
        this.activity = moreMultiplayersActivity;
    }

    // Untyped entry point of the listener; forwards to the typed overload.
    @Override
    public void onEvent(@Nullable final Object object, @Nullable final w8.r_2 ex) {
        onEvent((w8.h_2) object, ex);
    }

    public void onEvent(@Nullable final w8.h_2 documentSnapshot, @Nullable final w8.r_2 ex) {
        // An error event is dropped, so the screen keeps its last state, and nothing here retries.
        if (ex != null) {
            return;
        }
        // A null snapshot, or one whose a() check fails, ends the room. The listener's a() is
        // called and a leave dialog is shown that the user cannot cancel.
        if (documentSnapshot == null || !documentSnapshot.a()) {
            if (MultiplayerRoomActivity.getRoomListener(this.activity) != null) {
                ((y8.p_2) MultiplayerRoomActivity.getRoomListener(this.activity)).a();
            }
            // The dialog is skipped while the activity is finishing, because it would have no live
            // window to attach to.
            if (!this.activity.isFinishing()) {
                final LeaveRoomDialog mDialog = new LeaveRoomDialog(this.activity);
                // Colour 0 is fully transparent, so only the dialog's own layout is drawn.
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                mDialog.setCancelable(false);
                mDialog.show();
            }
            return;
        }
        // If this yields null, none of the updates below run and the screen keeps its last state.
        final PvpGameState pvpGameState = (PvpGameState) documentSnapshot.f(PvpGameState.class);
        if (pvpGameState != null && pvpGameState.getInviteeConnected()) {
            MultiplayerRoomActivity.setInviteeConnected(this.activity, true);
            MultiplayerRoomActivity.getInviteeStatusView(this.activity).setText("connected");
            MultiplayerRoomActivity.getInviteeStatusView(this.activity).setTextColor(Color.parseColor("#9DFF00"));
        }
        else if (pvpGameState != null) {
            MultiplayerRoomActivity.setInviteeConnected(this.activity, false);
            MultiplayerRoomActivity.getInviteeStatusView(this.activity).setText("not connected");
            MultiplayerRoomActivity.getInviteeStatusView(this.activity).setTextColor(Color.parseColor("#FB6D63"));
        }
        if (pvpGameState != null && pvpGameState.getOwnerConnected()) {
            MultiplayerRoomActivity.setOwnerConnected(this.activity, true);
            MultiplayerRoomActivity.getOwnerStatusView(this.activity).setText("connected");
            MultiplayerRoomActivity.getOwnerStatusView(this.activity).setTextColor(Color.parseColor("#9DFF00"));
        }
        else if (pvpGameState != null) {
            MultiplayerRoomActivity.setOwnerConnected(this.activity, false);
            MultiplayerRoomActivity.getOwnerStatusView(this.activity).setText("not connected");
            MultiplayerRoomActivity.getOwnerStatusView(this.activity).setTextColor(Color.parseColor("#FB6D63"));
        }
        // A non-null target location moves this player into the game screen. This path does not
        // set the isNewMap extra that the local start path sends.
        if (pvpGameState != null && pvpGameState.getTargetLocation() != null) {
            if (MultiplayerRoomActivity.getRoomListener(this.activity) != null) {
                ((y8.p_2) MultiplayerRoomActivity.getRoomListener(this.activity)).a();
            }
            final Intent intent = new Intent(this.activity, MultiplayerStreetViewActivity.class);
            intent.putExtra("player_role", MultiplayerRoomActivity.getPlayerRole(this.activity));
            intent.putExtra("room_name", MultiplayerRoomActivity.getRoomName(this.activity));
            this.activity.startActivity(intent);
            // finish() does not return from this method, so the start button and carousel steps
            // below still run for this snapshot.
            this.activity.finish();
        }
        // The connection flags were just set from this same snapshot. Only the "owner" or
        // "creator" role gets an enabled button.
        if (pvpGameState != null && MultiplayerRoomActivity.isOwnerConnected(this.activity) && MultiplayerRoomActivity.isInviteeConnected(this.activity) && (MultiplayerRoomActivity.getPlayerRole(this.activity).equals("owner") || MultiplayerRoomActivity.getPlayerRole(this.activity).equals("creator"))) {
            MultiplayerRoomActivity.getStartButton(this.activity).setEnabled(true);
            MultiplayerRoomActivity.getStartButton(this.activity).setBackgroundTintList(ColorStateList.valueOf(this.activity.getColor(R.color.colorAccent)));
            MultiplayerRoomActivity.getStartButton(this.activity).setTextColor(Color.parseColor("#FFFFFF"));
        }
        else if (pvpGameState != null) {
            MultiplayerRoomActivity.getStartButton(this.activity).setEnabled(false);
            MultiplayerRoomActivity.getStartButton(this.activity).setBackgroundTintList(ColorStateList.valueOf(this.activity.getColor(2131100288)));
            MultiplayerRoomActivity.getStartButton(this.activity).setTextColor(Color.parseColor("#B3FFFFFF"));
        }
        // If the game map matches no carousel item, the position is left alone and f() is not
        // called. The map is still saved to preferences.
        if (pvpGameState != null && MultiplayerRoomActivity.getCarousel(this.activity) != null) {
            final ArrayList<aq.b> carouselItemsList = PlaceUtils.getCarouselItemsList();
            final String gameMap = pvpGameState.getGameMap();
            int i = 0;
            while (i < carouselItemsList.size()) {
                if (carouselItemsList.get(i).b.equals(gameMap)) {
                    MultiplayerRoomActivity.getCarousel(this.activity).setCurrentPosition(i);
                    MultiplayerRoomActivity.getRoomReference(this.activity).f(gameMap, "gameMap");
                    break;
                }
                ++i;
            }
            final SharedPreferences.Editor edit = MultiplayerRoomActivity.getPrefs(this.activity).edit();
            edit.putString("game_map", gameMap);
            edit.apply();
        }
    }
}
