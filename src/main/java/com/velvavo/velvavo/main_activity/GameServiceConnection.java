/*
 * Keeps a SettingsFragment's sound-service state in step with the binding. On connect it marks the
 * fragment bound and stores the server taken from the binder; on disconnect it clears both.
 */
package com.velvavo.velvavo.main_activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Tracks the connection to the sound service and keeps its server handle. */
public final class GameServiceConnection implements ServiceConnection {
    final SettingsFragment fragment;

    public GameServiceConnection(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onServiceConnected(ComponentName className, IBinder service) {
        SettingsFragment.setBounded(fragment, true);
        // The cast assumes the bound service hands back a BackgroundSoundBinder; any other binder
        // type throws ClassCastException.
        com.velvavo.velvavo.services.BackgroundSoundBinder binder = (com.velvavo.velvavo.services.BackgroundSoundBinder) service;
        SettingsFragment.setServer(fragment, binder.getServerInstance());
    }

    @Override
    public final void onServiceDisconnected(ComponentName className) {
        SettingsFragment.setBounded(fragment, false);
        SettingsFragment.setServer(fragment, null);
    }
}
