// Stand-in for the image picker's screen (com.github.dhaval2404:imagepicker, not served): asks the
// system gallery (ACTION_GET_CONTENT) or camera (ACTION_IMAGE_CAPTURE, small picture in "data")
// for a picture, crops its centre to cropX:cropY, scales it to fit maxWidth x maxHeight, writes
// it as a JPEG in the cache and returns RESULT_OK with that file's Uri; cancelled picks return
// RESULT_CANCELED.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImagePickerActivity extends Activity {
    static final String EXTRA_PROVIDER = "extra.image_provider";
    static final String EXTRA_CROP = "extra.crop";
    static final String EXTRA_CROP_X = "extra.crop_x";
    static final String EXTRA_CROP_Y = "extra.crop_y";
    static final String EXTRA_MAX_WIDTH = "extra.max_width";
    static final String EXTRA_MAX_HEIGHT = "extra.max_height";
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        // Camera picks here send no output Uri, so only the small picture in the result's data
        // extra comes back, unlike the library, which has the camera write a full-size file.
        Intent pick = "CAMERA".equals(getIntent().getStringExtra(EXTRA_PROVIDER))
                ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        startActivityForResult(pick, PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap picked = resultCode == RESULT_OK && data != null ? read(data) : null;
        if (picked == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent options = getIntent();
        // Cropping here cuts the centre to the cropX:cropY ratio with no crop screen, unlike the
        // library, which opens a crop screen for the user to frame the picture.
        if (options.getBooleanExtra(EXTRA_CROP, false)) {
            picked = cropCentre(picked, options.getFloatExtra(EXTRA_CROP_X, 0f), options.getFloatExtra(EXTRA_CROP_Y, 0f));
        }
        picked = fit(picked, options.getIntExtra(EXTRA_MAX_WIDTH, 0), options.getIntExtra(EXTRA_MAX_HEIGHT, 0));
        File dir = new File(getCacheDir(), "ImagePicker");
        dir.mkdirs();
        File out = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            picked.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(out)));
        finish();
    }

    private Bitmap read(Intent data) {
        if (data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                return in == null ? null : BitmapFactory.decodeStream(in);
            } catch (IOException | SecurityException e) {
                return null;
            }
        }
        Bundle extras = data.getExtras();
        Object thumbnail = extras == null ? null : extras.get("data");
        return thumbnail instanceof Bitmap ? (Bitmap) thumbnail : null;
    }

    private static Bitmap cropCentre(Bitmap bitmap, float x, float y) {
        if (x <= 0 || y <= 0) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = Math.round(width * y / x);
        if (height > bitmap.getHeight()) {
            height = bitmap.getHeight();
            width = Math.round(height * x / y);
        }
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
    }

    private static Bitmap fit(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (maxWidth <= 0 || maxHeight <= 0 || (bitmap.getWidth() <= maxWidth && bitmap.getHeight() <= maxHeight)) {
            return bitmap;
        }
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
