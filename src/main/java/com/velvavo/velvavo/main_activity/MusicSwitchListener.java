/*
 * Starts or stops the background sound service when the music switch changes. The choice is saved
 * under "switchMusic".
 */
package com.velvavo.velvavo.main_activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

public final class MusicSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsFragment settingsFragment;

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Binds first when not bound.
        if (!SettingsFragment.isBounded(this.settingsFragment)) {
            // Binding when not yet bound uses the fragment's shared connection. BIND_AUTO_CREATE
            // creates the service if it is not running.
            SettingsFragment.getMyActivity(this.settingsFragment).bindService(SettingsFragment.getServiceIntent(this.settingsFragment), this.settingsFragment.mConnection, Context.BIND_AUTO_CREATE);
        }

        if (checked) {
            // A started service keeps running until it is stopped, separate from the binding.
            SettingsFragment.getMyActivity(this.settingsFragment).startService(SettingsFragment.getServiceIntent(this.settingsFragment));
        } else {

            // Clearing the bound flag here also makes VolumeChangeListener and SliderTouchListener
            // stop calling into the server. This happens before stopSelf shuts the server down.
            if (SettingsFragment.isBounded(this.settingsFragment)) {
                SettingsFragment.getMyActivity(this.settingsFragment).unbindService(this.settingsFragment.mConnection);
                SettingsFragment.setBounded(this.settingsFragment, false);
                SettingsFragment.getServer(this.settingsFragment).stopSelf();
            }

            // stopService runs even when nothing was bound, so a started service is stopped either
            // way.
            SettingsFragment.getMyActivity(this.settingsFragment).stopService(SettingsFragment.getServiceIntent(this.settingsFragment));
        }

        // init_music_switch_button reads this value back the next time the settings view is
        // created.
        SharedPreferences.Editor settingsEditor = SettingsFragment.getSettings(this.settingsFragment).edit();
        settingsEditor.putBoolean("switchMusic", checked);
        settingsEditor.apply();
    }

    public MusicSwitchListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }
}
