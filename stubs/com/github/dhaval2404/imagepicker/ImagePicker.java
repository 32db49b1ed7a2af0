// Stand-in for the image picker library (com.github.dhaval2404:imagepicker, not served). The
// Builder keeps the options that the app sets and starts ImagePickerActivity for a result with
// them; the camera/gallery choice for BOTH is the app's own dialog.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImagePicker {
    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static final class Builder {
        private final Activity activity;
        public ImageProvider imageProvider = ImageProvider.BOTH;
        public float cropX;
        public float cropY;
        public boolean crop;
        public int maxWidth;
        public int maxHeight;
        public Function1<ImageProvider, Unit> imageProviderInterceptor;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder provider(ImageProvider provider) {
            this.imageProvider = provider;
            return this;
        }

        public void start(int requestCode) {
            Intent intent = new Intent(activity, ImagePickerActivity.class)
                    .putExtra(ImagePickerActivity.EXTRA_PROVIDER, imageProvider.name())
                    .putExtra(ImagePickerActivity.EXTRA_CROP, crop)
                    .putExtra(ImagePickerActivity.EXTRA_CROP_X, cropX)
                    .putExtra(ImagePickerActivity.EXTRA_CROP_Y, cropY)
                    .putExtra(ImagePickerActivity.EXTRA_MAX_WIDTH, maxWidth)
                    .putExtra(ImagePickerActivity.EXTRA_MAX_HEIGHT, maxHeight);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
