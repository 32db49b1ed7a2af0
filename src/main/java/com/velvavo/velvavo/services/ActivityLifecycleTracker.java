package com.velvavo.velvavo.services;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

// klasa obsługująca zmiany w stanie działania aplikacji; śledzi i filtuje kolejne wywołania onPause() onResume()
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks
{
    private int started = 0; // liczba uruchomionych activity
    private int resumed = 0; // liczba wznowionych activity

    /**
     * Set on every pause and cleared by the next resume or stop. A pause followed by another
     * activity's resume is a switch between activities, not leaving the app.
     */
    private boolean transitionPossible = false; // zmienna flagi
    private final ApplicationStateListener listener;

    public ActivityLifecycleTracker(ApplicationStateListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onActivityStarted(final Activity activity)
    {
        if (started == 0)
        {
            if (listener != null)
                listener.onApplicationStarted(activity);
        }
        started++;
    }

    @Override
    public void onActivityStopped(final Activity activity)
    {
        // Before the decrement, 1 means the last visible activity is stopping.
        if (started == 1) // zatrzymywane jest ostatnie uruchomione activity
        {
            if (listener != null)
            {
                if (transitionPossible && resumed == 0) // czyli wcześniej było onPause, ale nie onResume
                    listener.onApplicationPaused(activity); // ... ergo - aplikacja znajduje się w tle

                listener.onApplicationStopped(activity);
            }
        }
        // Cleared here so that after a return from the background, the first resume is reported.
        transitionPossible = false; // zerowanie flagi
        started--;
    }

    @Override
    public void onActivityResumed(final Activity activity)
    {
        // Going home: pause (resumed 0), then stop gives paused and stopped. Coming back: start
        // gives started, then resume gives resumed. Switching A to B: pause A then resume B
        // reports nothing.
        if ((resumed == 0) && !transitionPossible) // pierwsze wznowienie, które nie jest tylko przejściem między activity
        {
            if (listener != null)
                listener.onApplicationResumed(activity);
        }
        transitionPossible = false;
        resumed++;
    }

    @Override
    public void onActivityPaused(final Activity activity)
    {
        transitionPossible = true; // możliwe przejście między activity
        // Can drop to 0 briefly between one activity's pause and the next one's resume.
        resumed--;
    }

    @Override
    public void onActivityCreated(final Activity activity, final Bundle savedInstanceState)
    {
    }

    @Override
    public void onActivitySaveInstanceState(final Activity activity, final Bundle outState)
    {
    }

    @Override
    public void onActivityDestroyed(final Activity activity)
    {
    }

}
