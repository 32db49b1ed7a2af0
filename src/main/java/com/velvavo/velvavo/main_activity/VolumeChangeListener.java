/*
 * Saves each volume slider value as "master_volume" and passes it on to the background sound
 * service while the service is bound.
 */
package com.velvavo.velvavo.main_activity;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

public final class VolumeChangeListener implements Slider.OnChangeListener {
    final SettingsFragment settingsFragment;

    @Override
    public void onValueChange(@NonNull Slider slider, float current, boolean fromUser) {
        SharedPreferences.Editor settingsEditor = SettingsFragment.getSettings(this.settingsFragment).edit();
        settingsEditor.putFloat("master_volume", current);
        settingsEditor.apply();

        slider.setValue(current);

        // While unbound, the value is only saved, and init_slider restores it the next time the
        // view is built.
        if (SettingsFragment.isBounded(this.settingsFragment)) {
            SettingsFragment.getServer(this.settingsFragment).setVolume(current);
        }

    }

    public VolumeChangeListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }
}
