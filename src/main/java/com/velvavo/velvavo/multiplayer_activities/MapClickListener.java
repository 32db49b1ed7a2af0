/*
 * Handles map taps only while svBtn is enabled. The tapped point becomes the selected location and
 * the markers are redrawn. The point is then written, as a Firestore GeoPoint, to the room
 * document under this player's marker field.
 */
package com.velvavo.velvavo.multiplayer_activities;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.firestore.GeoPoint;

public final class MapClickListener implements GoogleMap.OnMapClickListener {
    final MultiplayerMapsActivity activity;

    public MapClickListener(MultiplayerMapsActivity multiplayerMapsActivity) {
        this.activity = multiplayerMapsActivity;
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnMapClickListener
    public void onMapClick(@NonNull LatLng latLng) {
        // While svBtn is disabled, taps change neither the selected location, the markers nor the
        // room document.
        if (this.activity.svBtn.isEnabled()) {
            MultiplayerMapsActivity.setSelectedLocation(this.activity, latLng);
            MultiplayerMapsActivity.refreshMarkers(this.activity);
            GeoPoint geoPoint = new GeoPoint(MultiplayerMapsActivity.getSelectedLocation(this.activity).latitude, MultiplayerMapsActivity.getSelectedLocation(this.activity).longitude);
            // Any role other than exactly invitee writes ownerMarker, so only the invitee's taps
            // land in inviteeMarker.
            if (MultiplayerMapsActivity.getPlayerRole(this.activity).equals("invitee")) {
                MultiplayerMapsActivity.getDocRef(this.activity).update("inviteeMarker", geoPoint);
            } else {
                MultiplayerMapsActivity.getDocRef(this.activity).update("ownerMarker", geoPoint);
            }
        }
    }
}
