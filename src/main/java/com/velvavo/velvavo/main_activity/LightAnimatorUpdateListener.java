/*
 * Makes the light animation view visible once the watched value animator has passed a fifth of its
 * run.
 */
package com.velvavo.velvavo.main_activity;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

public final class LightAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final HomeFragment fragment;
    final LottieAnimationView animLight;

    public LightAnimatorUpdateListener(HomeFragment fragment, LottieAnimationView animLight) {
        this.fragment = fragment;
        this.animLight = animLight;
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
        // The animated fraction runs from 0 to 1. At 300 ms of a 1000 ms linear animation it is
        // 0.3, which passes the 0.2 threshold. This listener only ever shows the view and never
        // hides it.
        float progress = animation.getAnimatedFraction();
        if (progress >= 0.2f) {
            animLight.setVisibility(View.VISIBLE);
        }
    }
}
