/*
 * When the GP change succeeds, removes the activity's cached place file by its file name and
 * returns to the menu. A failure does nothing, so the file stays in the cache.
 */
package com.velvavo.velvavo.pvp_activities;

import com.velvavo.velvavo.utils.GpChangeCallback;
import com.velvavo.velvavo.utils.PlaceUtils;

public final class StreetViewFileCallback implements GpChangeCallback {
        final PvpStreetViewActivity activity;

        public StreetViewFileCallback(PvpStreetViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void ok(int newScore) {
            PlaceUtils.removeFileFromCache(this.activity, PvpStreetViewActivity.getFileName(this.activity));
            PvpStreetViewActivity.returnToMenu(this.activity);
        }

        @Override
        public void fail(int newScore) {
        }
    }
