// Stand-in for Google Maps' CameraUpdateFactory (play-services-maps): camera moves to a point, a
// zoom level, or a box fitted into a given pixel size (Web Mercator, 256 px tiles at zoom 0).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * No SDK setup is needed, unlike Google Maps, whose factory throws until initialized.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate((current, map) -> new CameraPosition(latLng, current.zoom));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((current, map) -> new CameraPosition(current.target, zoom));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((current, map) -> new CameraPosition(latLng, zoom));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate((current, map) -> {
            double west = GoogleMap.worldX(bounds.southwest.longitude);
            double east = GoogleMap.worldX(bounds.northeast.longitude);
            if (east < west) east += 1;
            double dx = east - west;
            double dy = GoogleMap.worldY(bounds.southwest.latitude) - GoogleMap.worldY(bounds.northeast.latitude);
            double tile = GoogleMap.TILE_DP * map.density();
            double fitX = dx > 0 ? (width - 2.0 * padding) / (dx * tile) : Double.MAX_VALUE;
            double fitY = dy > 0 ? (height - 2.0 * padding) / (dy * tile) : Double.MAX_VALUE;
            double scale = Math.min(fitX, fitY);
            if (!(scale > 0)) throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int, int, int): View size is too small after padding is applied.");
            // Zoom is left unclamped here, unlike Google Maps; a one-point box gives a zoom near
            // 1024.
            return new CameraPosition(bounds.getCenter(), (float) (Math.log(scale) / Math.log(2)));
        });
    }
}
