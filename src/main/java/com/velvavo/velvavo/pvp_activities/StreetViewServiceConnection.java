/*
 * Tracks the binding to the timer service for the street view activity. On connection it casts the
 * binder to TimerBinder, stores the service it exposes and marks the service bound. On a
 * disconnect it only clears the bound flag and leaves the stored service reference in place.
 */
package com.velvavo.velvavo.pvp_activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.velvavo.velvavo.services.TimerBinder;

public final class StreetViewServiceConnection implements ServiceConnection {
        final PvpStreetViewActivity activity;

        public StreetViewServiceConnection(PvpStreetViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            TimerBinder binder = (TimerBinder) service;
            PvpStreetViewActivity.setTimerService(this.activity, binder.getService());
            PvpStreetViewActivity.setServiceBound(this.activity, true);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            PvpStreetViewActivity.setServiceBound(this.activity, false);
        }
    }
