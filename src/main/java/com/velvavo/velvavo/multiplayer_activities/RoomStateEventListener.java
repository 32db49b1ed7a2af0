/*
 * Reacts to each snapshot of the room document on the maps screen. A missing room stops listening
 * and shows a non-cancelable LeaveRoomDialog. Otherwise the snapshot becomes the current
 * PvpGameState, which is then checked in order. A finished game saves this player's score and,
 * once that write succeeds, goes to the finish screen. When both players have guessed, the owner's
 * guess button is enabled. A changed target location starts the next Street View round. A marker
 * from the other player redraws the map markers.
 */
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

public final class RoomStateEventListener implements EventListener<DocumentSnapshot> {
    final MultiplayerMapsActivity activity;

    public RoomStateEventListener(MultiplayerMapsActivity multiplayerMapsActivity) {
        this.activity = multiplayerMapsActivity;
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
            this.activity.listener.remove();
            if (!this.activity.isFinishing()) {
                Dialog leaveRoomDialog = new LeaveRoomDialog(this.activity);
                leaveRoomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                leaveRoomDialog.setCancelable(false);
                leaveRoomDialog.show();
                return;
            }
            return;
        }
        // If toObject yields null, that null is stored and every check below is skipped.
        MultiplayerMapsActivity.setCurrentRoom(this.activity, documentSnapshot.toObject(PvpGameState.class));
        if (MultiplayerMapsActivity.getCurrentRoom(this.activity) != null) {
            if (MultiplayerMapsActivity.getCurrentRoom(this.activity).getGameFinished()) {
                this.activity.listener.remove();
                // The score field follows the role: invitee writes inviteeScore and any other role
                // writes ownerScore. The move to the finish screen happens only after this write
                // succeeds.
                MultiplayerMapsActivity.getDocRef(this.activity).update(MultiplayerMapsActivity.getPlayerRole(this.activity).equals("invitee") ? "inviteeScore" : "ownerScore", MultiplayerMapsActivity.getTotalScore(this.activity)).addOnSuccessListener(new FinishGameListener(this));
            }
            // Only the owner's button is enabled here, and only once both guesses are in; this
            // method never disables it.
            if (MultiplayerMapsActivity.getCurrentRoom(this.activity).getOwnerGuessed() && MultiplayerMapsActivity.getCurrentRoom(this.activity).getInviteeGuessed() && !MultiplayerMapsActivity.getPlayerRole(this.activity).equals("invitee")) {
                this.activity.guessBtn.setEnabled(true);
            }
            if (MultiplayerMapsActivity.getCurrentRoom(this.activity).getTargetLocation() != null) {
                // The first snapshot with a target only records it, because lastSavedLocation is
                // still null. A later snapshot with a different target removes the listener and
                // opens the next round.
                if (MultiplayerMapsActivity.getLastSavedLocation(this.activity) != null && !MultiplayerMapsActivity.getCurrentRoom(this.activity).getTargetLocation().equals(MultiplayerMapsActivity.getLastSavedLocation(this.activity))) {
                    this.activity.listener.remove();
                    Intent intent = new Intent(this.activity, MultiplayerStreetViewActivity.class);
                    intent.putExtra("player_role", MultiplayerMapsActivity.getPlayerRole(this.activity));
                    intent.putExtra("room_name", MultiplayerMapsActivity.getRoomName(this.activity));
                    intent.putExtra("games_counter", MultiplayerMapsActivity.getGamesCounter(this.activity));
                    intent.putExtra("total_score", MultiplayerMapsActivity.getTotalScore(this.activity));
                    this.activity.startActivity(intent);
                    this.activity.finish();
                }
                // This runs even after the round switch has started, so lastSavedLocation always
                // holds the latest target seen.
                MultiplayerMapsActivity.setLastSavedLocation(this.activity, MultiplayerMapsActivity.getCurrentRoom(this.activity).getTargetLocation());
            }
            // For the invitee, the owner's marker triggers a redraw, and the else branch also
            // redraws when ownerMarker is null but inviteeMarker is set; for the owner, the
            // invitee's marker triggers it.
            if (MultiplayerMapsActivity.getPlayerRole(this.activity).equals("invitee") && MultiplayerMapsActivity.getCurrentRoom(this.activity).getOwnerMarker() != null) {
                MultiplayerMapsActivity.refreshMarkers(this.activity);
            } else if (MultiplayerMapsActivity.getCurrentRoom(this.activity).getInviteeMarker() != null) {
                MultiplayerMapsActivity.refreshMarkers(this.activity);
            }
        }
    }
}
