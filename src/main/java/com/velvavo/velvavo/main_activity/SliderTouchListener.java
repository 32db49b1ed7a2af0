/*
 * Turns music off when the user lets go of the volume slider at zero.
 */
package com.velvavo.velvavo.main_activity;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

public final class SliderTouchListener implements Slider.OnSliderTouchListener {
    final SettingsFragment settingsFragment;

    @Override
    public void onStartTrackingTouch(@NonNull Slider slider) {
    }

    @Override
    public void onStopTrackingTouch(@NonNull Slider slider) {
        // Unchecking the switch runs MusicSwitchListener, which stops the service and saves
        // "switchMusic" as false. This check runs only when the touch ends, not while dragging. It
        // also requires the service to be bound and the switch to be on.
        if(slider.getValue() == 0  && SettingsFragment.isBounded(this.settingsFragment) && SettingsFragment.getMusicSwitch(this.settingsFragment).isChecked()) {
            SettingsFragment.getMusicSwitch(this.settingsFragment).setChecked(false);
        }
    }

    public SliderTouchListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }
}
