// Stand-in for the google.type.LatLng message (its lite build is not served).
package com.google.type;

public final class LatLng {
    public final double latitude;
    public final double longitude;
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
    public double getLatitude() {
        return latitude;
    }
    public double getLongitude() {
        return longitude;
    }
}
