package com.velvavo.velvavo.multiplayer_activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.Nullable;

import app.pvp.PvpGameState;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.velvavo.velvavo.dialogs.LeaveRoomDialog;

/**
 * Handles each room update on the map screen. It leaves when the room is unavailable, ends the
 * game, unlocks the next round, follows target changes and redraws markers.
 */
public final class RoomStateEventListener implements EventListener<DocumentSnapshot> {
    final MultiplayerMapsActivity this$0;

    public RoomStateEventListener(MultiplayerMapsActivity multiplayerMapsActivity) {
        this.this$0 = multiplayerMapsActivity;
    }

    @Override
    public void onEvent(@Nullable DocumentSnapshot documentSnapshot, @Nullable FirebaseFirestoreException exception) {
        // A listener error ends the listener, so the room is handled as no longer available.
        if (exception != null) {
            documentSnapshot = null;
        }
        // A null snapshot or a missing document removes the listener and shows a non-cancelable
        // LeaveRoomDialog, unless the activity is already finishing.
        if (documentSnapshot == null || !documentSnapshot.exists()) {
            this.this$0.listener.remove();
            if (!this.this$0.isFinishing()) {
                Dialog leaveRoomDialog = new LeaveRoomDialog(this.this$0);
                leaveRoomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                leaveRoomDialog.setCancelable(false);
                leaveRoomDialog.show();
                return;
            }
            return;
        }
        MultiplayerMapsActivity.setCurrentRoom(this.this$0, documentSnapshot.toObject(PvpGameState.class));
        // Nothing below runs when the mapped state is null.
        if (MultiplayerMapsActivity.getCurrentRoom(this.this$0) != null) {
            // This branch does not return, so the checks below still run in the same update.
            if (MultiplayerMapsActivity.getCurrentRoom(this.this$0).getGameFinished()) {
                this.this$0.listener.remove();
                MultiplayerMapsActivity.getDocRef(this.this$0).update(MultiplayerMapsActivity.getPlayerRole(this.this$0).equals("invitee") ? "inviteeScore" : "ownerScore", MultiplayerMapsActivity.getTotalScore(this.this$0)).addOnSuccessListener(new FinishGameListener(this));
            }
            // Only the non-invitee side has guessBtn enabled, and only once both players have
            // guessed.
            if (MultiplayerMapsActivity.getCurrentRoom(this.this$0).getOwnerGuessed() && MultiplayerMapsActivity.getCurrentRoom(this.this$0).getInviteeGuessed() && !MultiplayerMapsActivity.getPlayerRole(this.this$0).equals("invitee")) {
                this.this$0.guessBtn.setEnabled(true);
            }
            if (MultiplayerMapsActivity.getCurrentRoom(this.this$0).getTargetLocation() != null) {
                // The first target seen is only recorded. A later, different target sends this
                // screen to street view. There is no return, so lastSavedLocation and the markers
                // are still updated.
                if (MultiplayerMapsActivity.getLastSavedLocation(this.this$0) != null && !MultiplayerMapsActivity.getCurrentRoom(this.this$0).getTargetLocation().equals(MultiplayerMapsActivity.getLastSavedLocation(this.this$0))) {
                    this.this$0.listener.remove();
                    Intent intent = new Intent(this.this$0, MultiplayerStreetViewActivity.class);
                    intent.putExtra("player_role", MultiplayerMapsActivity.getPlayerRole(this.this$0));
                    intent.putExtra("room_name", MultiplayerMapsActivity.getRoomName(this.this$0));
                    intent.putExtra("games_counter", MultiplayerMapsActivity.getGamesCounter(this.this$0));
                    intent.putExtra("total_score", MultiplayerMapsActivity.getTotalScore(this.this$0));
                    this.this$0.startActivity(intent);
                    this.this$0.finish();
                }
                MultiplayerMapsActivity.setLastSavedLocation(this.this$0, MultiplayerMapsActivity.getCurrentRoom(this.this$0).getTargetLocation());
            }
            // Invitees redraw when the owner marker exists. Otherwise, for either role, they
            // redraw when the invitee marker exists.
            if (MultiplayerMapsActivity.getPlayerRole(this.this$0).equals("invitee") && MultiplayerMapsActivity.getCurrentRoom(this.this$0).getOwnerMarker() != null) {
                MultiplayerMapsActivity.refreshMarkers(this.this$0);
            } else if (MultiplayerMapsActivity.getCurrentRoom(this.this$0).getInviteeMarker() != null) {
                MultiplayerMapsActivity.refreshMarkers(this.this$0);
            }
        }
    }
}
