package com.velvavo.velvavo.pvp_activities;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Makes markers inert. The owner is stored but never read.
 */
public final class MarkerClickListener implements GoogleMap.OnMarkerClickListener {
    final PvpMapsActivity owner;

    public MarkerClickListener(PvpMapsActivity pvpMapsActivity) {
        owner = pvpMapsActivity;
    }

    @Override
    public boolean onMarkerClick(@NonNull Marker marker) {
        // consume every marker click so the default behavior does not run
        return true;
    }
}
