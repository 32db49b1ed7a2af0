// Stand-in for Google Maps' MarkerOptions (play-services-maps): position and pin of a marker to add.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon = new BitmapDescriptor(BitmapDescriptorFactory.HUE_RED);

    public MarkerOptions position(LatLng position) {
        if (position == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    @Override
    public String toString() {
        return "MarkerOptions{position=" + position + ", hue=" + icon.hue + "}";
    }
}
