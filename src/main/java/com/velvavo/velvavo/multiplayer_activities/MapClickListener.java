package com.velvavo.velvavo.multiplayer_activities;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.firestore.GeoPoint;

/**
 * Places this player's guess on a map tap and writes it to the room under the field for their
 * role.
 */
public final class MapClickListener implements GoogleMap.OnMapClickListener {
    final MultiplayerMapsActivity this$0;

    public MapClickListener(MultiplayerMapsActivity multiplayerMapsActivity) {
        this.this$0 = multiplayerMapsActivity;
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnMapClickListener
    public void onMapClick(@NonNull LatLng latLng) {
        // Taps are accepted only while svBtn is enabled.
        if (this.this$0.svBtn.isEnabled()) {
            MultiplayerMapsActivity.setSelectedLocation(this.this$0, latLng);
            MultiplayerMapsActivity.refreshMarkers(this.this$0);
            GeoPoint geoPoint = new GeoPoint(MultiplayerMapsActivity.getSelectedLocation(this.this$0).latitude, MultiplayerMapsActivity.getSelectedLocation(this.this$0).longitude);
            // Any role other than exactly "invitee" writes "ownerMarker".
            if (MultiplayerMapsActivity.getPlayerRole(this.this$0).equals("invitee")) {
                MultiplayerMapsActivity.getDocRef(this.this$0).update("inviteeMarker", geoPoint);
            } else {
                MultiplayerMapsActivity.getDocRef(this.this$0).update("ownerMarker", geoPoint);
            }
        }
    }
}
