/*
 * Sets the total-score label to the exact total when the score animation ends; start, repeat and
 * cancel do nothing.
 */
package com.velvavo.velvavo.multiplayer_activities;

import android.animation.Animator;

public final class ScoreAnimationListener implements Animator.AnimatorListener {
    final MultiplayerMapsActivity activity;

    public ScoreAnimationListener(MultiplayerMapsActivity multiplayerMapsActivity) {
        this.activity = multiplayerMapsActivity;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // Animator also calls onAnimationEnd after a cancel, so even a cancelled animation leaves
        // the label showing the exact total.
        this.activity.tvTotalScore.setText(Integer.toString(MultiplayerMapsActivity.getTotalScore(this.activity)));
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }
}
