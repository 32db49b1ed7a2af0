/*
 * Applies pinch-zoom to the panorama view. Each scale event multiplies the activity's stored scale
 * factor by the gesture's factor, clamps the result and sets it as the view's X and Y scale. The
 * factor is kept in the activity, so successive gestures build on each other. The start of a
 * gesture marks the activity as scaling.
 */
package com.velvavo.velvavo.pvp_activities;

import android.view.ScaleGestureDetector;

public final class StreetViewScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        final PvpStreetViewActivity activity;

        public StreetViewScaleListener(PvpStreetViewActivity activity, int unused) {
            this(activity);
        }

        private StreetViewScaleListener(PvpStreetViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scaleFactor = PvpStreetViewActivity.getScaleFactor(this.activity);
            scaleFactor *= detector.getScaleFactor();
            PvpStreetViewActivity.setScaleFactor(this.activity, scaleFactor);
            // Zoom is kept between 1x and 8x
            PvpStreetViewActivity.setScaleFactor(this.activity, Math.max(1.0F, Math.min(PvpStreetViewActivity.getScaleFactor(this.activity), 8.0F)));
            PvpStreetViewActivity.getPanoramaView(this.activity).setScaleX(PvpStreetViewActivity.getScaleFactor(this.activity));
            PvpStreetViewActivity.getPanoramaView(this.activity).setScaleY(PvpStreetViewActivity.getScaleFactor(this.activity));
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            PvpStreetViewActivity.setScaling(this.activity);
            return true;
        }
    }
