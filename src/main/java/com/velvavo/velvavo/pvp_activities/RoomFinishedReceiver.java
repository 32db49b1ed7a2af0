package com.velvavo.velvavo.pvp_activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.firestore.GeoPoint;
import com.velvavo.velvavo.utils.CurrencyUtils;

/**
 * Receives the round-finished broadcast, records both guesses on the local room, pays the round
 * reward once to the winner and shows the result.
 */
public final class RoomFinishedReceiver extends BroadcastReceiver {
    final PvpMapsActivity owner;

    public RoomFinishedReceiver(PvpMapsActivity pvpMapsActivity) {
        owner = pvpMapsActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing isFinished extra counts as false, so nothing is recorded.
        boolean isFinished = intent.getBooleanExtra("isFinished", false);
        LatLng locP1 = (LatLng) intent.getExtras().get("locationP1");
        LatLng locP2 = (LatLng) intent.getExtras().get("locationP2");
        if (isFinished) {
            // The room is marked finished before the locations are copied, so MapClickListener and
            // EndRoundClickListener ignore input from here on.
            PvpMapsActivity.getRoomManager(owner).getRoom().setFinished(true);
            if (locP1 != null) {
                PvpMapsActivity.getRoomManager(owner).getRoom().setLocationP1(new GeoPoint(locP1.latitude, locP1.longitude));
            }
            if (locP2 != null) {
                PvpMapsActivity.getRoomManager(owner).getRoom().setLocationP2(new GeoPoint(locP2.latitude, locP2.longitude));
            }

            // current player guessed
            boolean currentGuessed;

            // opponent guessed
            boolean opponentGuessed;

            // current player is P1
            if (PvpMapsActivity.getPlayerTag(owner).equals(PvpMapsActivity.getRoomManager(owner).getRoom().getTagP1())) {
                currentGuessed = PvpMapsActivity.getRoomManager(owner).getRoom().getLocationP1() != null;
                opponentGuessed = PvpMapsActivity.getRoomManager(owner).getRoom().getLocationP2() != null;

            // current player is P2
            } else {
                currentGuessed = PvpMapsActivity.getRoomManager(owner).getRoom().getLocationP2() != null;
                opponentGuessed = PvpMapsActivity.getRoomManager(owner).getRoom().getLocationP1() != null;
            }

            // Without the current player's own location the round is lost, and only the result is
            // shown.
            if (!currentGuessed) {
                PvpMapsActivity.showMatchResult(owner);
                return;
            }

            // both finished guessing, so unregister broadcast receiver and stop the current timer
            if (currentGuessed && opponentGuessed) {
                // Unregistering here means a later finished broadcast does not run this again.
                owner.unregisterReceiver(PvpMapsActivity.getFinishedReceiver(owner));
                PvpMapsActivity.stopTimer(owner);
            }

            if(PvpMapsActivity.getRoundCount(owner) < PvpMapsActivity.getRoundLimit(owner) && PvpMapsActivity.isWinner(owner)) {
                // The winner gets the stake doubled minus 5, e.g. a bet of 10 gives 15. It is paid
                // once, while rounds remain.
                int possibleGp = (int) (PvpMapsActivity.getRoomManager(owner).getRoom().getRoomBet() * 2.0F) - 5;
                PvpMapsActivity.setRoundCount(owner, PvpMapsActivity.getRoundCount(owner) + 1);
                CurrencyUtils.incrementGP(owner, possibleGp, new NoOpResultCallback(this));
            }
            PvpMapsActivity.showMatchResult(owner);
        }
    }

}
