// Stand-in for Google Maps' BitmapDescriptor (play-services-maps): the look of a marker, here just
// the hue of a default pin.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
