/*
 * Map tap handler that keeps a single azure marker at the last tapped point and ignores taps once
 * the local room is finished.
 */
package com.velvavo.velvavo.pvp_activities;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public final class MapClickListener implements GoogleMap.OnMapClickListener {
    final PvpMapsActivity owner;

    public MapClickListener(PvpMapsActivity pvpMapsActivity) {
        owner = pvpMapsActivity;
    }

    @Override
    public void onMapClick(@NonNull LatLng latLng) {
        if (PvpMapsActivity.getRoomManager(owner).getRoom().getFinished()) {
            return; // stop any further map interaction
        }

        // The old marker is removed first so only one target marker exists. The new marker is
        // stored back on the activity so the next tap can remove it.
        if(PvpMapsActivity.getTargetMarker(owner) != null) {
            PvpMapsActivity.getTargetMarker(owner).remove();
        }
        PvpMapsActivity.setTargetMarker(owner, PvpMapsActivity.getMap(owner).addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))));
    }
}
