/*
 * Pinch-zoom listener for StreetViewActivity. onScaleBegin marks the activity as scaling, so that
 * its dispatchTouchEvent can swallow the finger-up that ends the gesture. Each onScale step
 * multiplies the stored scale factor, clamps it, and applies it to the panorama view on both axes.
 */
package com.velvavo.velvavo.singleplayer_activities;

import android.view.ScaleGestureDetector;

public final class PanoramaScaleListener
        extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    final StreetViewActivity outer;

    /**
     * The int argument is not used; it only selects this public constructor over the private one.
     */
    public PanoramaScaleListener(StreetViewActivity a, int unused) {
        this(a);
    }

    private PanoramaScaleListener(StreetViewActivity a) {
        this.outer = a;
    }

    // Pinch zoom on the panorama, clamped between 1x and 8x
    @Override
    public boolean onScale(ScaleGestureDetector det)
    {
        StreetViewActivity a = this.outer;

        StreetViewActivity.setScaleFactor(a,
                StreetViewActivity.getScaleFactor(a)
                        * det.getScaleFactor());

        // For example, at 6.0 a gesture step of 1.5 gives 9.0, which is stored as 8.0; at 1.0 a
        // step of 0.8 gives 0.8, which is stored as 1.0.
        StreetViewActivity.setScaleFactor(a,
                Math.max(1f,
                        Math.min(
                                StreetViewActivity.getScaleFactor(a), 8f)));

        StreetViewActivity.getPanoramaView(a).setScaleX(
                StreetViewActivity.getScaleFactor(a));
        StreetViewActivity.getPanoramaView(a).setScaleY(
                StreetViewActivity.getScaleFactor(a));

        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector det) {
        StreetViewActivity.beginScaling(this.outer);
        return true;
    }
}
