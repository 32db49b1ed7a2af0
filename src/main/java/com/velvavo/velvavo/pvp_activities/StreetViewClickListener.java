/*
 * Forwards a click on its view to the street view activity's navigateToMaps and holds no state of
 * its own.
 */
package com.velvavo.velvavo.pvp_activities;

import android.view.View;

public final class StreetViewClickListener implements View.OnClickListener {
        final PvpStreetViewActivity activity;

        public StreetViewClickListener(PvpStreetViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            PvpStreetViewActivity.navigateToMaps(this.activity);
        }
    }
