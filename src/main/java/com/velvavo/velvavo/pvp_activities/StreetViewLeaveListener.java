/*
 * Runs when the room delete completes, whether it succeeded or not. It stops room updates and adds
 * the room bet to the player's GP, and ReturnToMainCallback then opens the main screen.
 */
package com.velvavo.velvavo.pvp_activities;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.velvavo.velvavo.utils.CurrencyUtils;

public final class StreetViewLeaveListener implements OnCompleteListener<Void> {
    final StreetViewRoomListener roomListener;

    public StreetViewLeaveListener(StreetViewRoomListener streetViewRoomListener) {
        this.roomListener = streetViewRoomListener;

    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        // Stopping first keeps further snapshots of the deleted room from reaching the room
        // listener.
        PvpStreetViewActivity.getRoomManager(roomListener.owner).stopListeningForRoomChanges();
        CurrencyUtils.incrementGP(roomListener.owner, PvpStreetViewActivity.getRoomManager(roomListener.owner).getRoom().getRoomBet(), new ReturnToMainCallback(this));

    }
}
