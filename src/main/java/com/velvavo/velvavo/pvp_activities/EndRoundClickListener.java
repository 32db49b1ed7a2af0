/*
 * Button handler that ends the current round through the owning map activity, and does nothing
 * once the local room is already marked finished.
 */
package com.velvavo.velvavo.pvp_activities;

import android.view.View;

public final class EndRoundClickListener implements View.OnClickListener {
    final PvpMapsActivity owner;

    public EndRoundClickListener(PvpMapsActivity pvpMapsActivity) {
        owner = pvpMapsActivity;
    }

    @Override
    public void onClick(View v) {
        if (PvpMapsActivity.getRoomManager(owner).getRoom().getFinished()) {
            return; // the round is already finished
        }
        PvpMapsActivity.endRound(owner);
    }
}
