/*
 * Runs when the GeoPoint refund after a failed panorama load reports ok. It deletes the activity's
 * current panorama file from the cache, logs the load error with the image's name, and sends the
 * user back to the main menu. A failed refund does nothing.
 */
package com.velvavo.velvavo.singleplayer_activities;

import android.util.Log;

import com.velvavo.velvavo.utils.GpChangeCallback;
import com.velvavo.velvavo.utils.PlaceUtils;

import java.io.File;

public final class CacheRemoveResultCallback implements GpChangeCallback {

    final StreetViewActivity outer;
    final Exception          exception;
    final File               imageFile;

    public CacheRemoveResultCallback(StreetViewActivity activity, Exception e, File image) {
        this.outer     = activity;
        this.exception = e;
        this.imageFile = image;
    }

    @Override
    public void ok(int code)
    {
        PlaceUtils.removeFileFromCache(this.outer,
                StreetViewActivity.getFileName(this.outer));

        Log.e("mydata", this.exception.toString() +
                "\nname: " +
                this.imageFile.getName());

        StreetViewActivity.returnToMenu(this.outer);
    }

    @Override public void fail   (int code) { }
}
