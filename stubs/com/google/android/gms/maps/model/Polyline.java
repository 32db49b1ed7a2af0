// Stand-in for Google Maps' Polyline (play-services-maps): a line drawn on a GoogleMap.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    public final List<LatLng> points;
    public final float width;
    public final int color;

    public Polyline(PolylineOptions options) {
        this.points = new ArrayList<>(options.points);
        this.width = options.width;
        this.color = options.color;
    }
}
