/*
 * Consumes every marker click by returning true, which stops the map's default reaction of moving
 * the camera to the marker and opening its info window.
 */
package com.velvavo.velvavo.singleplayer_activities;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public final class MarkerClickListener implements GoogleMap.OnMarkerClickListener {
    final MapsActivity outer;

    public MarkerClickListener(MapsActivity activity) {
        this.outer = activity;
    }

    @Override
    public boolean onMarkerClick(@NonNull Marker marker) {
        return true;
    }
}
