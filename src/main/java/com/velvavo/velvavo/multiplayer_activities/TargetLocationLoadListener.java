package com.velvavo.velvavo.multiplayer_activities;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;

public final class TargetLocationLoadListener implements OnSuccessListener {
    final MultiplayerStreetViewActivity this$0;

    public TargetLocationLoadListener(MultiplayerStreetViewActivity multiplayerStreetViewActivity) {
        this.this$0 = multiplayerStreetViewActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        onSuccess((w8.h_2) obj);
    }

    public void onSuccess(w8.h_2 document) {
        // mapJson is stored before the check, so it is set even when the room has no target
        // location.
        w8.u geoPoint = (w8.u) document.e(w8.u.class, "targetLocation");
        MultiplayerStreetViewActivity.setCollectionsMapType(this.this$0, document.d("mapJson"));
        if (geoPoint != null) {
            MultiplayerStreetViewActivity.setTargetLocation(this.this$0, new LatLng(geoPoint.b, geoPoint.c));
            // Four decimals per coordinate; String.format follows the default locale, so commas
            // are swapped for dots. Example: 12.34567, -45.67891 gives "[12.3457, -45.6789].jpg".
            MultiplayerStreetViewActivity.setFileName(this.this$0,
                    "[" + String.format("%.4f", Double.valueOf(MultiplayerStreetViewActivity.getTargetLocation(this.this$0).latitude))
                    .replace(',', '.') + ", " + String.format("%.4f",
                    Double.valueOf(MultiplayerStreetViewActivity.getTargetLocation(this.this$0).longitude)).replace(',', '.') + "].jpg");
            MultiplayerStreetViewActivity.triggerInitPanoramaView(this.this$0);
            return;
        }
        MultiplayerStreetViewActivity.triggerNoTargetLocation(this.this$0);
    }
}
