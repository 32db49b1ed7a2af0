/*
 * Sets MapsActivity's total-score text view to the current total score as a plain integer, such as
 * "1500", once the animation it listens to ends. Start, cancel and repeat events are ignored.
 */
package com.velvavo.velvavo.singleplayer_activities;

import android.animation.Animator;

public final class ScoreAnimatorListener implements Animator.AnimatorListener {

    final MapsActivity outer;

    public ScoreAnimatorListener(MapsActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) { }

    @Override
    public void onAnimationEnd(Animator animator) {
        outer.tvTotalScore.setText(
                Integer.toString(MapsActivity.getTotalScore(outer))
        );
    }

    @Override
    public void onAnimationCancel(Animator animator) { }

    @Override
    public void onAnimationRepeat(Animator animator) { }
}
