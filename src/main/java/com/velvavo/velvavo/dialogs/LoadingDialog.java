/*
 * Full-screen loading screen whose Lottie animation serves as a progress bar; callers push it
 * forward through updateProgress once the dialog is shown.
 */
package com.velvavo.velvavo.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.airbnb.lottie.LottieAnimationView;
import com.velvavo.velvavo.R;

public final class LoadingDialog extends Dialog
        implements View.OnClickListener {

    public LottieAnimationView animBar;

    private final Activity activity;

    public LoadingDialog(Activity activity) {

        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            default:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        animBar = findViewById(R.id.progress_lottie_anim);
        // Progress runs from 0 to 1, so callers pass fractions.
        animBar.setMaxProgress(1.0f);
    }

    /**
     * Progress only moves forward: at 0.4, a call with 0.3 leaves it at 0.4 and a call with 0.6
     * moves it to 0.6. onCreate must have run first, or animBar is still null.
     */
    public void updateProgress(float progress) {
        animBar.pauseAnimation();
        if (progress > animBar.getProgress()) {
            animBar.setProgress(progress);
        }
        animBar.resumeAnimation();
    }
}
