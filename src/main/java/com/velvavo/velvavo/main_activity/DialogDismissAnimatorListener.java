/*
 * When an animation ends or is cancelled, dismisses the dialog if it is still showing. While the
 * fragment is attached, it also writes the fragment's geoPoints value into its balance text view.
 */
package com.velvavo.velvavo.main_activity;

import android.animation.Animator;
import android.app.Dialog;

import androidx.annotation.NonNull;

public final class DialogDismissAnimatorListener implements Animator.AnimatorListener {

    final HomeFragment fragment;
    final Dialog dialog;

    public DialogDismissAnimatorListener(HomeFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(@NonNull Animator animation) {

    }

    @Override
    public void onAnimationEnd(@NonNull Animator animation) {
        // An Animator calls onAnimationCancel and then onAnimationEnd when cancelled, so the
        // isShowing check keeps the second call from dismissing again.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // The balance text is refreshed only while the fragment is attached to its activity.
        if (fragment.isAdded()) {
            fragment.tv_gp.setText(Integer.toString(fragment.geoPoints));
        }
    }

    @Override
    public void onAnimationCancel(@NonNull Animator animation) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (fragment.isAdded()) {
            fragment.tv_gp.setText(Integer.toString(fragment.geoPoints));
        }
    }

    @Override
    public void onAnimationRepeat(@NonNull Animator animation) {

    }
}
