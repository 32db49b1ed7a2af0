/*
 * Listener for the bottom bar's slide-in animation. When that animation ends, the bar is made
 * visible and a SlideOutRunnable is posted, which starts the slide-out animation given to the
 * constructor three seconds later.
 */
package com.velvavo.velvavo.singleplayer_activities;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

public final class SlideInEndListener implements Animation.AnimationListener {

    /**
     * Held here for SlideOutRunnable, which reads it through this listener when the delay runs
     * out.
     */
    final Animation slideOutAnimation;
    final MapsActivity outer;

    public SlideInEndListener(MapsActivity activity, Animation slideOutAnimation) {
        this.outer = activity;
        this.slideOutAnimation = slideOutAnimation;
    }

    @Override
    public void onAnimationStart(Animation animation) { }

    @Override
    public void onAnimationEnd(Animation animation) {
        MapsActivity.getBottomBar(outer).setVisibility(View.VISIBLE);

        // Keep the bar on screen for three seconds before sliding it out again
        new Handler().postDelayed(new SlideOutRunnable(this), 3000);
    }

    @Override
    public void onAnimationRepeat(Animation animation) { }
}
