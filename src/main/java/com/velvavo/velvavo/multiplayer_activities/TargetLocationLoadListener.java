/*
 * Reads a room document once to start a round and stores mapJson as the collections map type. If
 * targetLocation is present, it stores that point, builds the picture file name from it and opens
 * the panorama; without a target it asks to close the room.
 */
package com.velvavo.velvavo.multiplayer_activities;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.GeoPoint;

public final class TargetLocationLoadListener implements OnSuccessListener {
    final MultiplayerStreetViewActivity activity;

    public TargetLocationLoadListener(MultiplayerStreetViewActivity multiplayerStreetViewActivity) {
        this.activity = multiplayerStreetViewActivity;
    }

    @Override
    public void onSuccess(Object result) {
        onSuccess((DocumentSnapshot) result);
    }

    public void onSuccess(DocumentSnapshot document) {
        GeoPoint geoPoint = document.get("targetLocation", GeoPoint.class);
        MultiplayerStreetViewActivity.setCollectionsMapType(this.activity, document.getString("mapJson"));
        if (geoPoint != null) {
            MultiplayerStreetViewActivity.setTargetLocation(this.activity, new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude()));
            // The name uses four decimals with any comma turned into a dot, so locales that write
            // decimals with a comma give the same name. Example: 48.85837, 2.294481 becomes
            // [48.8584, 2.2945].jpg.
            MultiplayerStreetViewActivity.setFileName(this.activity,
                    "[" + String.format("%.4f", Double.valueOf(MultiplayerStreetViewActivity.getTargetLocation(this.activity).latitude))
                    .replace(',', '.') + ", " + String.format("%.4f",
                    Double.valueOf(MultiplayerStreetViewActivity.getTargetLocation(this.activity).longitude)).replace(',', '.') + "].jpg");
            MultiplayerStreetViewActivity.startPanoramaView(this.activity);
            return;
        }
        MultiplayerStreetViewActivity.requestCloseRoom(this.activity);
    }
}
