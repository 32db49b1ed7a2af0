/*
 * Handles taps on the MapsActivity map. While the activity's svBtn button is enabled, the tapped
 * point becomes the selected location and is shown by a single azure marker; while the button is
 * disabled, taps change nothing.
 */
package com.velvavo.velvavo.singleplayer_activities;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public final class MapClickListener implements GoogleMap.OnMapClickListener {
    final MapsActivity outer;

    public MapClickListener(MapsActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onMapClick(@NonNull LatLng latLng) {

        if (outer.svBtn.isEnabled()) {
            MapsActivity.setSelectedLocation(outer, latLng);
            // clear removes every marker and shape from the map, so only the newest guess stays
            // shown.
            MapsActivity.getGoogleMap(outer).clear();
            MapsActivity.getGoogleMap(outer).addMarker(new MarkerOptions()
                    .position(MapsActivity.getSelectedLocation(outer))
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
        }
    }
}
