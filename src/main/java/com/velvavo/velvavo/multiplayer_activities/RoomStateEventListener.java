package com.velvavo.velvavo.multiplayer_activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.Nullable;

import app.pvp.PvpGameState;
import com.velvavo.velvavo.dialogs.LeaveRoomDialog;

/**
 * Handles each room update on the map screen. It leaves when the room is unavailable, ends the
 * game, unlocks the next round, follows target changes and redraws markers.
 */
public final class RoomStateEventListener implements w8.i_2<w8.h_2> {
    final MultiplayerMapsActivity this$0;

    public RoomStateEventListener(MultiplayerMapsActivity multiplayerMapsActivity) {
        this.this$0 = multiplayerMapsActivity;
    }

    @Override // w8.i_2
    public void onEvent(@Nullable w8.h_2 documentSnapshot, @Nullable w8.r_2 exception) {
        // Errors are dropped, and the handler waits for the next update.
        if (exception != null) {
            return;
        }
        // A null snapshot or a failed a() check calls listener.a() and shows a non-cancelable
        // LeaveRoomDialog, unless the activity is already finishing.
        if (documentSnapshot == null || !documentSnapshot.a()) {
            ((y8.p_2) this.this$0.listener).a();
            if (!this.this$0.isFinishing()) {
                Dialog leaveRoomDialog = new LeaveRoomDialog(this.this$0);
                leaveRoomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                leaveRoomDialog.setCancelable(false);
                leaveRoomDialog.show();
                return;
            }
            return;
        }
        MultiplayerMapsActivity.access$setCurrentRoom(this.this$0, (PvpGameState) documentSnapshot.f(PvpGameState.class));
        // Nothing below runs when the mapped state is null.
        if (MultiplayerMapsActivity.access$getCurrentRoom(this.this$0) != null) {
            // This branch does not return, so the checks below still run in the same update.
            if (MultiplayerMapsActivity.access$getCurrentRoom(this.this$0).getGameFinished()) {
                ((y8.p_2) this.this$0.listener).a();
                MultiplayerMapsActivity.access$getDocRef(this.this$0).f(MultiplayerMapsActivity.access$getTotalScore(this.this$0), "inviteeScore").addOnSuccessListener(new FinishGameListener(this));
            }
            // Only the non-invitee side has guessBtn enabled, and only once both players have
            // guessed.
            if (MultiplayerMapsActivity.access$getCurrentRoom(this.this$0).getOwnerGuessed() && MultiplayerMapsActivity.access$getCurrentRoom(this.this$0).getInviteeGuessed() && !MultiplayerMapsActivity.access$getPlayerRole(this.this$0).equals("invitee")) {
                this.this$0.guessBtn.setEnabled(true);
            }
            if (MultiplayerMapsActivity.access$getCurrentRoom(this.this$0).getTargetLocation() != null) {
                // The first target seen is only recorded. A later, different target sends this
                // screen to street view. There is no return, so lastSavedLocation and the markers
                // are still updated.
                if (MultiplayerMapsActivity.access$getLastSavedLocation(this.this$0) != null && !MultiplayerMapsActivity.access$getCurrentRoom(this.this$0).getTargetLocation().equals(MultiplayerMapsActivity.access$getLastSavedLocation(this.this$0))) {
                    ((y8.p_2) this.this$0.listener).a();
                    Intent intent = new Intent(this.this$0, MultiplayerStreetViewActivity.class);
                    intent.putExtra("player_role", MultiplayerMapsActivity.access$getPlayerRole(this.this$0));
                    intent.putExtra("room_name", MultiplayerMapsActivity.access$getRoomName(this.this$0));
                    intent.putExtra("games_counter", MultiplayerMapsActivity.access$getGamesCounter(this.this$0));
                    intent.putExtra("total_score", MultiplayerMapsActivity.access$getTotalScore(this.this$0));
                    this.this$0.startActivity(intent);
                    this.this$0.finish();
                }
                MultiplayerMapsActivity.access$setLastSavedLocation(this.this$0, MultiplayerMapsActivity.access$getCurrentRoom(this.this$0).getTargetLocation());
            }
            // Invitees redraw when the owner marker exists. Otherwise, for either role, they
            // redraw when the invitee marker exists.
            if (MultiplayerMapsActivity.access$getPlayerRole(this.this$0).equals("invitee") && MultiplayerMapsActivity.access$getCurrentRoom(this.this$0).getOwnerMarker() != null) {
                MultiplayerMapsActivity.access$refreshMarkers(this.this$0);
            } else if (MultiplayerMapsActivity.access$getCurrentRoom(this.this$0).getInviteeMarker() != null) {
                MultiplayerMapsActivity.access$refreshMarkers(this.this$0);
            }
        }
    }
}
