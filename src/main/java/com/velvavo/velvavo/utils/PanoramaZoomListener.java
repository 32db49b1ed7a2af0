/*
 * Turns pinch gestures into a zoom of the panorama view by keeping a running scale factor and
 * applying it to the view's X and Y scale.
 */
package com.velvavo.velvavo.utils;

import android.view.ScaleGestureDetector;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;

public final class PanoramaZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener{

    private final VrPanoramaView panoramaView;
    private float scaleFactor= 1.0f;

    public PanoramaZoomListener(VrPanoramaView panoView)
    {
        panoramaView = panoView;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        scaleFactor *= detector.getScaleFactor();
        // Clamps to the range 0.1 to 5.0: at 4.0, a pinch factor of 1.5 gives 6.0, which is stored
        // as 5.0.
        scaleFactor = Math.max(0.1f,
                Math.min(scaleFactor, 5.0f));
        panoramaView.setScaleX(scaleFactor);
        panoramaView.setScaleY(scaleFactor);
        return true;
    }
}
