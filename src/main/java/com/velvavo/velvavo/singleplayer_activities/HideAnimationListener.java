/*
 * Hides the MapsActivity bottom bar with View.INVISIBLE when the animation it listens to ends. The
 * bar keeps its layout space, and start and repeat events are ignored.
 */
package com.velvavo.velvavo.singleplayer_activities;

import android.view.View;
import android.view.animation.Animation;

public final class HideAnimationListener implements Animation.AnimationListener {
    final MapsActivity outer;

    public HideAnimationListener(MapsActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        MapsActivity.getBottomBar(outer).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
