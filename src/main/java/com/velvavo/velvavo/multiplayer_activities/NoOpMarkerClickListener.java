/*
 * Consumes every marker tap by returning true, which tells Google Maps the event is handled, so
 * its default of moving the camera and opening an info window does not happen.
 */
package com.velvavo.velvavo.multiplayer_activities;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public final class NoOpMarkerClickListener implements GoogleMap.OnMarkerClickListener {
    final MultiplayerMapsActivity activity;

    public NoOpMarkerClickListener(MultiplayerMapsActivity multiplayerMapsActivity) {
        this.activity = multiplayerMapsActivity;
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnMarkerClickListener
    public boolean onMarkerClick(@NonNull Marker marker) {
        return true;
    }
}
