package com.velvavo.velvavo.multiplayer_activities;

import android.animation.Animator;

/**
 * Sets the label to the exact total when the score animation ends, whatever value the animation
 * last showed. The other callbacks do nothing.
 */
public final class ScoreAnimationListener implements Animator.AnimatorListener {
    final MultiplayerMapsActivity this$0;

    public ScoreAnimationListener(MultiplayerMapsActivity multiplayerMapsActivity) {
        this.this$0 = multiplayerMapsActivity;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        this.this$0.tvTotalScore.setText(Integer.toString(MultiplayerMapsActivity.getTotalScore(this.this$0)));
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }
}
