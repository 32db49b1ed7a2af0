package com.velvavo.velvavo.services;

import android.app.Activity;

// interfejs reagujący na wchodzenie i wychodzenie z aplikacji
public interface ApplicationStateListener
{
    /**
     * Called by ActivityLifecycleTracker for the whole app, not once per activity.
     */
    void onApplicationStarted(Activity a);

    void onApplicationResumed(Activity a);

    void onApplicationPaused(Activity a);

    void onApplicationStopped(Activity a);
}
