// Stand-in for the Google VR SDK panorama widget (com.google.vr:sdk-panowidget): no 360-degree
// rendering. The view holds the loaded panorama bitmap and shows it flat, filling the view; the
// widget's button and tracking switches have nothing to switch.
package com.google.vr.sdk.widgets.pano;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class VrPanoramaView extends FrameLayout {

    public static class Options {
        public static final int TYPE_MONO = 1;

        public int inputType = TYPE_MONO;
    }

    private final ImageView image;

    public VrPanoramaView(Context context) {
        this(context, null);
    }

    public VrPanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void loadImageFromBitmap(Bitmap bitmap, Options options) {
        if (bitmap == null) throw new IllegalArgumentException("bitmap is null");
        image.setImageBitmap(bitmap);
    }

    public void setFullscreenButtonEnabled(boolean enabled) {
    }

    public void setInfoButtonEnabled(boolean enabled) {
    }

    public void setStereoModeButtonEnabled(boolean enabled) {
    }

    public void setPureTouchTracking(boolean enabled) {
    }
}
