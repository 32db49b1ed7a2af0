// Stand-in for Google Maps' GoogleMap (play-services-maps): no tiles are drawn. The map keeps its
// camera, markers and polylines, draws the pins and lines as dots and strokes on a plain view, and
// turns a tap on that view into a LatLng (Web Mercator from the camera) for the click listeners.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    static final double TILE_DP = 256;
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final Surface surface;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM);
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;

    GoogleMap(Context context) {
        surface = new Surface(context, this);
    }

    View getView() {
        return surface;
    }

    float density() {
        return surface.getResources().getDisplayMetrics().density;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.move.apply(camera, this);
        camera = new CameraPosition(next.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom)));
        surface.invalidate();
    }

    /** Moves at once: the stand-in has no animation. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        surface.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        surface.invalidate();
        return polyline;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        surface.invalidate();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    // Web Mercator world coordinates in [0, 1).
    static double worldX(double lng) {
        return (lng + 180.0) / 360.0;
    }

    static double worldY(double lat) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, lat))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private double scale() {
        return TILE_DP * density() * Math.pow(2, camera.zoom);
    }

    private float screenX(LatLng p) {
        double d = worldX(p.longitude) - worldX(camera.target.longitude);
        d -= Math.rint(d);
        return (float) (surface.getWidth() / 2.0 + d * scale());
    }

    private float screenY(LatLng p) {
        return (float) (surface.getHeight() / 2.0 + (worldY(p.latitude) - worldY(camera.target.latitude)) * scale());
    }

    private LatLng fromScreen(float x, float y) {
        double wx = worldX(camera.target.longitude) + (x - surface.getWidth() / 2.0) / scale();
        double wy = worldY(camera.target.latitude) + (y - surface.getHeight() / 2.0) / scale();
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy))));
        return new LatLng(lat, wx * 360.0 - 180.0);
    }

    private void onTap(float x, float y) {
        float radius = 24 * density();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            // The boolean from onMarkerClick is ignored here, while the library's map, on false or
            // with no listener, centres the camera on the marker and opens its info window.
            if (Math.hypot(screenX(m.getPosition()) - x, screenY(m.getPosition()) - y) <= radius) {
                // A tapped marker never reaches the map click listener.
                if (markerClickListener != null) markerClickListener.onMarkerClick(m);
                return;
            }
        }
        if (mapClickListener != null) mapClickListener.onMapClick(fromScreen(x, y));
    }

    static final class Surface extends View {
        private final GoogleMap map;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Surface(Context context, GoogleMap map) {
            super(context);
            this.map = map;
            setBackgroundColor(Color.rgb(170, 211, 223));
            setClickable(true);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Every touch that ends counts as a tap, even after a drag, and no pan or pinch moves
            // the camera, while the library's map scrolls and zooms by gesture by default.
            if (event.getActionMasked() == MotionEvent.ACTION_UP) map.onTap(event.getX(), event.getY());
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (Polyline line : map.polylines) {
                paint.setColor(line.color);
                paint.setStrokeWidth(line.width);
                for (int i = 1; i < line.points.size(); i++) {
                    LatLng a = line.points.get(i - 1), b = line.points.get(i);
                    canvas.drawLine(map.screenX(a), map.screenY(a), map.screenX(b), map.screenY(b), paint);
                }
            }
            for (Marker m : map.markers) {
                paint.setColor(Color.HSVToColor(new float[]{m.hue, 1f, 1f}));
                canvas.drawCircle(map.screenX(m.getPosition()), map.screenY(m.getPosition()), 8 * map.density(), paint);
            }
        }
    }
}
