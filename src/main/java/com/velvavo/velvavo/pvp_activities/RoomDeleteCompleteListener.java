/*
 * Runs after a started but still available room has been deleted. It stops the room change updates
 * and credits the room's bet through CurrencyUtils. RoomPayoutCallback closes the activity once
 * the credit succeeds. It runs on any completion, whether or not the delete succeeded.
 */
package com.velvavo.velvavo.pvp_activities;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.velvavo.velvavo.utils.CurrencyUtils;

public final class RoomDeleteCompleteListener implements OnCompleteListener<Void> {
        final RoomChangeHandler handler;

        public RoomDeleteCompleteListener(RoomChangeHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onComplete(@NonNull Task<Void> task) {
            PvpRoomManager roomManager = PvpRoomActivity.getRoomManager(this.handler.activity);
            roomManager.stopListeningForRoomChanges();
            PvpRoomActivity roomActivity = this.handler.activity;
            roomManager = PvpRoomActivity.getRoomManager(roomActivity);
            // The bet is read from the manager's room, which RoomChangeHandler stored before
            // starting the delete.
            CurrencyUtils.incrementGP(roomActivity, roomManager.getRoom().getRoomBet(), new RoomPayoutCallback(this));
        }
    }
