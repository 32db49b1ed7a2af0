/*
 * Completion handler that clears the activity's map and redraws only the stored target marker's
 * position, in orange. It runs whether the awaited task succeeded or failed, since onComplete is
 * called in both cases.
 */
package com.velvavo.velvavo.pvp_activities;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class MapResetListener implements OnCompleteListener<Void> {
    final PvpMapsActivity owner;

    public MapResetListener(PvpMapsActivity pvpMapsActivity) {
        owner = pvpMapsActivity;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        PvpMapsActivity.getMap(owner).clear();
        PvpMapsActivity.getMap(owner).addMarker(new MarkerOptions().position(PvpMapsActivity.getTargetMarker(owner).getPosition()).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE)));
    }
}
