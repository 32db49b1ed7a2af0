// Stand-in for Google Maps' LatLngBounds (play-services-maps): a south-west/north-east box, its
// centre, and a builder that grows the box around included points.
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public LatLng getCenter() {
        double lat = (southwest.latitude + northeast.latitude) / 2;
        double east = northeast.longitude;
        // A box that crosses the antimeridian has its east edge below its west edge.
        if (east < southwest.longitude) east += 360;
        return new LatLng(lat, (southwest.longitude + east) / 2);
    }

    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double west = Double.NaN;
        private double east = Double.NaN;

        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            double lng = point.longitude;
            if (Double.isNaN(west)) {
                west = lng;
                east = lng;
            } else if (!contains(lng)) {
                // Grow towards whichever side makes the box narrower.
                // 360 is added to a negative gap only, so a gap of 1e-14 is not rounded to 0.
                double toWest = west - lng, toEast = lng - east;
                if ((toWest < 0 ? toWest + 360 : toWest) < (toEast < 0 ? toEast + 360 : toEast)) west = lng;
                else east = lng;
            }
            return this;
        }

        private boolean contains(double lng) {
            return west <= east ? (west <= lng && lng <= east) : (west <= lng || lng <= east);
        }

        public LatLngBounds build() {
            if (Double.isNaN(west)) throw new IllegalStateException("no included points");
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
