/*
 * Counts down a round on screen using a counter kept in the street-view activity rather than
 * millisUntilFinished. Each tick shows the counter as text and then decrements it. From 20 down
 * the label blinks, at 10 or below it turns red once, and on finish it reads 0:00 and the activity
 * is marked timed out.
 */
package com.velvavo.velvavo.multiplayer_activities;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.animation.Animation;
import android.widget.TextView;

import com.velvavo.velvavo.utils.PlaceUtils;

public final class RoundCountdownTimer extends CountDownTimer {
    final Animation blinkAnimation;
    final TextView tvCounter;
    final MultiplayerStreetViewActivity activity;

    public RoundCountdownTimer(MultiplayerStreetViewActivity multiplayerStreetViewActivity, long millisInFuture, long countDownInterval, TextView textView, Animation animation) {
        super(millisInFuture, countDownInterval);
        this.activity = multiplayerStreetViewActivity;
        this.tvCounter = textView;
        this.blinkAnimation = animation;
    }

    @Override
    public void onFinish() {
        this.tvCounter.setText("0:00");
        MultiplayerStreetViewActivity.markTimerOut(this.activity);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The blink restarts on every tick while the counter is 20 or below. Example: a counter of
        // 20 blinks, shows its text and stores 19.
        if (MultiplayerStreetViewActivity.getCounter(this.activity) <= 20) {
            this.tvCounter.startAnimation(this.blinkAnimation);
        }
        // Once the text is red this check fails, so the colour is set only once.
        if (MultiplayerStreetViewActivity.getCounter(this.activity) <= 10 && this.tvCounter.getTextColors().getDefaultColor() == Color.WHITE) {
            this.tvCounter.setTextColor(Color.parseColor("#F44336"));
        }
        this.tvCounter.setText(PlaceUtils.secondsToString(MultiplayerStreetViewActivity.getCounter(this.activity)));
        MultiplayerStreetViewActivity.setCounter(this.activity, MultiplayerStreetViewActivity.getCounter(this.activity) - 1);
    }
}
