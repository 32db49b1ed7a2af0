/*
 * Offers two ways to get GP. One opens GPMarketActivity and then dismisses this dialog; the other
 * shows an interstitial ad through InterstitialAdHelper, with an AdCloseListener holding this
 * dialog. The reward label is fixed at "+ 50 GP". dismiss is guarded so that it takes effect once,
 * which matters because ResultDialog's close listeners react to it.
 */
package com.velvavo.velvavo.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.velvavo.velvavo.R;
import com.velvavo.velvavo.in_app_purchases.GPMarketActivity;
import com.velvavo.velvavo.utils.InterstitialAdHelper;

public final class WatchAdDialog extends Dialog implements View.OnClickListener {
    Activity activity;
    Dialog mDialog;
    com.google.android.material.button.MaterialButton watchAd;
    /**
     * Set by the first effective dismiss; later dismiss calls do nothing, even if the dialog is
     * shown again.
     */
    private volatile boolean alreadyDismissed = false;

    public WatchAdDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    private void setProgressDialog() {
        // Builds an untitled, transparent progress dialog that back presses and outside taps can't
        // close.
        mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_ad_progress);
        mDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        if (!alreadyDismissed && isShowing()) {
            alreadyDismissed = true;
            try {
                // super.dismiss can throw IllegalArgumentException when the window is no longer
                // attached; that is ignored and the flag stays set.
                super.dismiss();
            } catch (IllegalArgumentException e) {
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_open_market:
                // The following dismiss fires ResultDialog's close listener, which compares the
                // balance as it is at that moment.
                this.activity.startActivity(new android.content.Intent(this.activity, GPMarketActivity.class));
                if (isShowing()) {
                    dismiss();
                    return;
                }
                return;
            case R.id.btn_watch_ad:
                // The dialog stays open while the ad runs; what happens on close is left to
                // AdCloseListener.
                InterstitialAdHelper.showInterstitialAd(this.activity, new AdCloseListener(this));
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_watch_ad);
        setProgressDialog();
        this.watchAd = findViewById(R.id.btn_watch_ad);
        this.watchAd.setOnClickListener(this);
        ((com.google.android.material.button.MaterialButton) findViewById(R.id.btn_open_market)).setOnClickListener(this);
        android.widget.TextView textView = findViewById(R.id.tv_ad_reward);
        // Shows 50, the same amount ResultDialog charges for a new game.
        textView.setText(" + " + Integer.toString(50) + " GP");
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_gp, 0);
    }
}
