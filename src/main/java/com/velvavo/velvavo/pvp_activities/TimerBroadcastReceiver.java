/*
 * Handles timer broadcasts for the map activity. Each countdown tick is copied into the local room
 * and the on-screen timer. The TIMER_FINISHED action marks the round finished, stops the timer and
 * sends a package-local finished broadcast carrying both players' guesses, the extras
 * RoomFinishedReceiver reads.
 */
package com.velvavo.velvavo.pvp_activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;

public final class TimerBroadcastReceiver extends BroadcastReceiver {
    final PvpMapsActivity owner;

    public TimerBroadcastReceiver(PvpMapsActivity pvpMapsActivity) {
        owner = pvpMapsActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if("TIMER_FINISHED".equals(intent.getAction())) {
            // Marking the room finished first makes the map and end-round click listeners ignore
            // input from now on.
            PvpMapsActivity.getRoomManager(owner).getRoom().setFinished(true);
            PvpMapsActivity.stopTimer(owner);

            // setPackage keeps the broadcast inside this app. A location extra is added only when
            // that player has a guess, so a missing extra means no guess.
            Intent finishedIntent = new Intent("isFinishedBroadcast")
                    .setPackage(owner.getPackageName())
                    .putExtra("isFinished", true);

            if (PvpMapsActivity.getRoomManager(owner).getRoom().getLocationP1() != null) {
                finishedIntent.putExtra("locationP1", new LatLng(PvpMapsActivity.getRoomManager(owner).getRoom().getLocationP1().getLatitude(), PvpMapsActivity.getRoomManager(owner).getRoom().getLocationP1().getLongitude()));
            }
            if (PvpMapsActivity.getRoomManager(owner).getRoom().getLocationP2() != null) {
                finishedIntent.putExtra("locationP2", new LatLng(PvpMapsActivity.getRoomManager(owner).getRoom().getLocationP2().getLatitude(), PvpMapsActivity.getRoomManager(owner).getRoom().getLocationP2().getLongitude()));
            }

            owner.sendBroadcast(finishedIntent);

            // The receiver then unregisters itself, so no ticks are handled after the round ends.
            owner.unregisterReceiver(PvpMapsActivity.getTimerReceiver(owner));
        }
        else {
            // A tick without countdownValue is read as 0.
            int countdownValue = intent.getIntExtra("countdownValue", 0);
            PvpMapsActivity.getRoomManager(owner).getRoom().setTimeLeft(countdownValue);
            PvpMapsActivity.updateTimer(owner, countdownValue);
        }
    }
}
