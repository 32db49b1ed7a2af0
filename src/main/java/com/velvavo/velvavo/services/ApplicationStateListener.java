package com.velvavo.velvavo.services;

import android.app.Activity;

// interfejs reagujący na wchodzenie i wychodzenie z aplikacji
public interface ApplicationStateListener
{
    /**
     * Called by ActivityLifecycleTracker for the whole app, not once per activity.
     */
    void onApplicationStarted(Activity activity);

    void onApplicationResumed(Activity activity);

    void onApplicationPaused(Activity activity);

    void onApplicationStopped(Activity activity);
}
